/*
 * Passes only SignalEvent values on to the downstream collector, dropping null and all others.
 */
package app.lanremex

import kotlinx.coroutines.flow.FlowCollector

class StateFilterFlow(
    private val downstream: FlowCollector<SignalEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SignalEvent) downstream.emit(value)
    }
}
