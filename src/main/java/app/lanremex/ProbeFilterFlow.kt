package app.lanremex

import app.probe.Listener
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are listeners.
class ProbeFilterFlow(
    private val downstream: FlowCollector<Listener>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values of any other type, and null, are dropped silently.
        if (value is Listener) downstream.emit(value)
    }
}
