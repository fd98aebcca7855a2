/*
 * Maps every result from scanner.scanAction() to a non-cached entity. Each entity uses the passed
 * timestamp as endTime, the constructor's scanId, and the scanner's duration and skipAddress
 * settings.
 */
package wifi.scan

import android.content.Intent
import app.keys.CourierDaoImpl
import model.ScanResultEntity

class WifiScanResultsMapper(private val scanner: WifiScanner, private val scanConfig: CourierDaoImpl, private val scanId: Long) {
    suspend operator fun invoke(intent: Intent, timestamp: Long): List<ScanResultEntity> =
        scanner.scanAction().map { result ->
            ScanResultParser.fromScanResult(
                result = result,
                endTime = timestamp,
                scanDurationMillis = scanner.settings.durationMillis,
                scanId = scanId,
                fromCache = false,
                startTime = System.currentTimeMillis(),
                skipAddress = scanner.settings.skipAddress,
            )
        }
}
