/*
 * Filters by type during flow collection: values of any other type, including null, are dropped
 * silently and never reach downstream.
 */
package app.location2

import app.signal.PhoneStateDefaults
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [PhoneStateDefaults] values to [downstream]. */
internal class LocationFlowFilter(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PhoneStateDefaults) downstream.emit(value)
    }
}
