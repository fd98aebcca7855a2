/*
 * Registers a broadcast receiver for one action and ties its lifetime to a coroutine scope. Each
 * matching broadcast is handled by the callback under a mutex that all of that receiver's jobs
 * share.
 */
package wifi.scan

import android.content.IntentFilter
import android.content.Intent
import cd.c_2
import va.i_2
import vc.s_2

internal class ReceiverRegistration(
    private val action: String,
    private val scanner: WifiScanner,
    private val callback: suspend (Intent, Long) -> List<ScanBatch>,
    private val onRegister: () -> Unit,
    private val onError: (ScanReceiver) -> Unit
) {
    suspend operator fun invoke(scope: s_2) {
        val mutex = c_2.b(false, 1, null)
        val receiver = ScanReceiver(action, scanner, scope, mutex, callback)
        try {
            CompatUtils.registerReceiverCompat(
                scanner.context,
                receiver,
                IntentFilter(action)
            )
            // Both hooks run only after registration succeeds, and onRegister runs first; a
            // failure skips them and is passed to scope.y.
            onRegister()
            onError(receiver)
        } catch (error: Throwable) {
            scope.y(error)
        }
        // Waits on the scope and unregisters the receiver when it closes.
        i_2.a(scope, UnregisterReceiverAction(scanner, receiver))
    }
}
