/*
 * Turns a stream of listeners into a stream of event kinds, one kind for each listener, so that
 * downstream code only sees the kind.
 */
package app.lanremex

import app.events.CellEventKind
import app.events.EventKind
import app.events.SignalEventKind
import app.probe.Listener
import app.signal.ServiceStateDefaults
import app.telemetry.SupplierStub
import kotlinx.coroutines.flow.FlowCollector

// Maps each listener to the kind of event it reports.
class EventTypeMapFlow(
    private val downstream: FlowCollector<EventKind>
) : FlowCollector<Listener> {
    /**
     * SupplierStub gives CellEventKind and ServiceStateDefaults gives SignalEventKind; a when used
     * as a value has no else branch here, so it must cover every Listener subtype.
     */
    override suspend fun emit(value: Listener) {
        downstream.emit(
            when (value) {
                is SupplierStub -> CellEventKind
                is ServiceStateDefaults -> SignalEventKind
            }
        )
    }
}
