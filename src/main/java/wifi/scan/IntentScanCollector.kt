/*
 * Turns one broadcast intent into at most one scan batch by passing it to ScanResultParser with
 * the scanner's end time, the age limit and the current wall-clock time.
 */
package wifi.scan

import android.content.Intent
import app.keys.CourierDaoImpl

internal class IntentScanCollector(
    private val scanner: WifiScanner,
    private val cache: CourierDaoImpl,
    private val maxAge: Long,
) {
    suspend fun collect(intent: Intent, timestamp: Long): List<ScanBatch> =
        try {
            listOfNotNull(
                ScanResultParser.parseIntent(
                    intent,
                    timestamp,
                    scanner.settings.endTime,
                    true,
                    maxAge,
                    System.currentTimeMillis()
                )
            )
        } catch (e: SecurityException) {
            // A denied permission yields no batches instead of failing the caller's coroutine.
            emptyList()
        }
}
