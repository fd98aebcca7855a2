/*
 * Forwards only ServiceDefaults values to the downstream collector; every other emission, null
 * included, is dropped without error.
 */
package app.lanremex

import app.signal.ServiceDefaults
import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        return if (value is ServiceDefaults) {
            downstream.emit(value)
        } else {
            // Drop emission
        }
    }
}
