/*
 * Emits Wi-Fi scan entities to a collector, preferring a cached scan and otherwise streaming
 * results from SCAN_RESULTS broadcasts. The cached path emits at most one list and then returns.
 * The broadcast path needs CHANGE_WIFI_STATE; without it, nothing is emitted.
 */
package wifi.scan

import app.keys.CourierDaoImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import model.ScanResultEntity
import wc.h_2

class WifiScanEmitter(private val scanner: WifiScanner, private val scanConfig: CourierDaoImpl, private val timestamp: Long) {
    suspend operator fun invoke(collector: FlowCollector<List<ScanResultEntity>>) {
        val cached = scanner.getCachedScan()
        if (cached != null) {
            // A failure anywhere in the mapping goes to GlobalErrorHandler and yields an empty
            // list, so nothing is emitted. Each cached entity uses the cache's timestamp as its
            // scanId.
            val source = runCatching {
                cached.results.map { result ->
                    ScanResultParser.fromScanResult(
                        result = result,
                        endTime = System.currentTimeMillis(),
                        scanDurationMillis = scanner.settings.durationMillis,
                        scanId = cached.timestampMillis as Long?,
                        fromCache = true,
                        startTime = System.currentTimeMillis(),
                        skipAddress = scanner.settings.skipAddress,
                    )
                }
            }.onFailure { cause ->
                GlobalErrorHandler.handleUncaught(cause)
            }.getOrNull() ?: emptyList()
            if (source.isNotEmpty()) {
                collector.emit(source)
            }
            return
        }
        // No cached scan: listen for scan result broadcasts instead.
        if (CompatUtils.hasPermissionCompat(scanner.context, "android.permission.CHANGE_WIFI_STATE")) {
            // Results come from WifiScanResultsMapper, which uses this emitter's timestamp as
            // their scanId; emitAll suspends until this flow completes.
            val flow = h_2.b(
                ReceiverRegistration("android.net.wifi.SCAN_RESULTS", scanner, WifiScanResultsMapper(scanner, scanConfig, timestamp), scanner.wifiAction, ReceiverUnregisterAction(scanner)),
            )
            collector.emitAll(flow)
        }
    }
}
