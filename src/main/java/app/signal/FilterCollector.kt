/*
 * Maps each incoming ServiceDefaults value to an arrival kind and forwards the fetched result
 * upstream. The fetch is skipped when the kind is AnyArrivalKind and the owner has already
 * started, and a null fetch result is dropped.
 */
package app.signal

import app.telemetry.TelemetryGuard
import scan.AnyArrivalKind
import scan.ArrivalKind
import wc.g_2

internal class FilterCollector(
    private val upstream: g_2,
    private val owner: AtomicFlagSource
) : g_2 {
    override suspend fun emit(value: Any) {
        val observe: ServiceDefaults = value as ServiceDefaults
        val arrival: ArrivalKind = ScanTypeMapper.toScanType(observe)
        val observe2 = when {
            !(arrival is AnyArrivalKind && owner.started.get()) ->
                TelemetryGuard.guard(owner.started) {owner.sourceConfig.fetch(arrival)}

            else -> null
        }
        if (observe2 != null) {
            upstream.emit(observe2)
        }
    }
}
