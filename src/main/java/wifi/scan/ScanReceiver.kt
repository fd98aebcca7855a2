/*
 * Receives broadcasts for one action and starts a ScanJob for each on the shared scope. The jobs
 * share one mutex, so callbacks for successive broadcasts do not overlap.
 */
package wifi.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cd.a_2
import tc.i_2
import vc.s_2

internal class ScanReceiver(
    private val action: String,
    private val scanner: WifiScanner,
    private val scope: s_2,
    private val mutex: a_2,
    private val callback: suspend (Intent, Long) -> List<ScanBatch>
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if (intent.action != action) return
        // The time is read on receipt, so a job that waits for the mutex still reports when its
        // broadcast arrived.
        val timestamp = scanner.clock()
        // Handle the broadcast in a new coroutine on the scope.
        i_2.d(scope, null, null, { ScanJob(mutex, scope, callback, intent, timestamp).run() }, 3, null)
    }
}
