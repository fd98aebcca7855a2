/*
 * Turns each SignalEvent into a timed scan and emits the resulting list upstream. DefaultHolder,
 * SupplierStub and ServiceDefaults each run a TimedScanBlock bounded by timeoutMillis for their
 * mapped arrival kind. The three other events yield null, so nothing is emitted for them.
 */
package app.signal

import app.lanremex.SignalEvent
import app.telephony.TelephonyDefaults
import app.telemetry.SupplierStub
import scan.ArrivalKind
import cellinfo.NoOpCellInfoAction
import defaults.DefaultHolder
import tc.m0_2
import wc.g_2

internal class ThrottledCollector(
    private val upstream: g_2,
    private val repository: SignalSource,
    private val timeoutMillis: Long
) : g_2 {
    override suspend fun emit(value: Any) {
        val observe: List<*>? = when ((value as SignalEvent)) {

            DefaultHolder, SupplierStub, ServiceDefaults -> {
                val arrival: ArrivalKind = ScanTypeMapper.toScanType(value)
                val block = TimedScanBlock(timeoutMillis, arrival, repository)
                m0_2.e(block) as List<*>
            }

            TelephonyDefaults, ServiceStateDefaults, NoOpCellInfoAction -> null
        }
        if (observe != null) {
            upstream.emit(observe)
        }
    }
}
