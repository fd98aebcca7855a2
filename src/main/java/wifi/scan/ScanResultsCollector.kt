/*
 * Converts a batch of BLE scan results into entities typed "hill" and hands the batch to
 * taskScope.s only when it is non-empty. Each result is parsed while holding the shared mutex, so
 * other holders of that Mutex are excluded for each result rather than for the whole loop.
 */
package wifi.scan

import android.bluetooth.le.ScanResult
import app.keys.CourierDaoImpl
import app.keys.ScanRecordHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import model.ScanResultEntity
import vc.s_2

class ScanResultsCollector(private val scanner: WifiScanner, private val scanResults: List<ScanResult>, private val taskScope: s_2, private val mutex: Mutex, private val scanConfig: CourierDaoImpl, private val timestamp: Long) {
    @Suppress("NestedBlockDepth")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Captured once so every entity shares this endTime, while startTime is read again for
        // each result.
        val startTime = System.currentTimeMillis()
        val list = mutableListOf<ScanResultEntity>()
        for (result in scanResults) {
            // The finally block releases the lock even when parsing throws something other than
            // SecurityException, which then propagates out of the loop.
            mutex.lock()
            try {
                try {
                    val parsed = ScanResultParser.parseBleResult(
                        result = result,
                        endTime = startTime,
                        duration = scanner.settings.durationMillis,
                        timestamp = timestamp,
                        flag = true,
                        type = "hill",
                        handler = ScanRecordHandler(database = scanConfig.database),
                        startTime = System.currentTimeMillis(),
                    )
                    if (parsed != null) {
                        list.add(parsed)
                    }
                } catch (se: SecurityException) {
                    // Results that cannot be read are skipped.
                }
            } finally {
                mutex.unlock()
            }
        }
        if (list.isNotEmpty()) {
            taskScope.s(list)
        }
    }
}
