package wifi.scan

import android.content.Intent
import cd.a_2
import vc.s_2

internal class ScanJob(
    private val mutex: a_2,
    private val scope: s_2,
    private val callback: suspend (Intent, Long) -> List<ScanBatch>,
    private val intent: Intent,
    private val timestamp: Long
) {
    suspend fun run() {
        // The callback runs while holding the shared lock; results are sent after it is released.
        mutex.c(null)
        // The lock is released even if the callback throws, so later broadcasts are not blocked.
        val results = try {
            callback(intent, timestamp)
        } finally {
            mutex.d(null)
        }
        // Empty results are not sent.
        if (results.isNotEmpty()) {
            scope.s(results)
        }
    }
}
