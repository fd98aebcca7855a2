/*
 * Passes only ServiceDefaults values on to the downstream collector; null and other types are
 * discarded.
 */
package app.lanremex

import app.signal.ServiceDefaults
import kotlinx.coroutines.flow.FlowCollector

class ServiceEventFilterFlow(
    private val downstream: FlowCollector<ServiceDefaults>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ServiceDefaults) downstream.emit(value)
    }
}
