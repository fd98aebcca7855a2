/*
 * Parses one BLE scan result while holding a shared mutex and sends it to the producer channel as
 * a single-element list.
 */
package wifi.scan

import android.bluetooth.le.ScanResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.ScanResultEntity

class ScanTask(
    private val mutex: Mutex,
    private val scanResult: ScanResult,
    private val scanController: wifi.scan.WifiScanner,
    private val settings: app.keys.CourierDaoImpl,
    private val startMillis: Long,
    private val durationMillis: Long,
    private val collector: ProducerScope<List<ScanResultEntity>>
) {
    suspend operator fun invoke() {
        mutex.withLock {
            try {
                // The end time from the scanner settings is passed to the parser as the cache TTL.
                val cacheTtl = scanController.settings.endTime
                val now = System.currentTimeMillis()
                ScanResultParser.parseBleResult(scanResult, startMillis, cacheTtl, durationMillis, true, "hill", app.keys.AccuracyInsertBlock(settings.database, null), now)
            } catch (e: SecurityException) {
                null
            }
        }?.also { collector.trySend(listOf(it)) }
    }
}
