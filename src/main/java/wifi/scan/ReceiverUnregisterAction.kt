package wifi.scan

import android.content.BroadcastReceiver

/**
 * Passed to ReceiverRegistration alongside the SCAN_RESULTS receiver setup.
 */
class ReceiverUnregisterAction(private val scanner: WifiScanner) : (BroadcastReceiver) -> Unit {
    override fun invoke(receiver: BroadcastReceiver) {
        // Nothing is done with the receiver here.
    }
}
