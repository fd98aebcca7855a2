/*
 * Passes only DefaultHolder values on to the downstream collector; null and every other value are
 * dropped without error.
 */
package app.lanremex

import defaults.DefaultHolder
import kotlinx.coroutines.flow.FlowCollector

class BindingFilterFlow(
    private val downstream: FlowCollector<DefaultHolder>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is DefaultHolder) downstream.emit(value)
    }
}
