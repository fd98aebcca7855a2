package wifi.scan

import android.content.BroadcastReceiver

class ReceiverCallback(private val scanner: wifi.scan.WifiScanner) {
    /**
     * The receiver argument is unused, so invoking this has no effect.
     */
    operator fun invoke(receiver: BroadcastReceiver) {
        // No action is taken for the receiver.
    }
}
