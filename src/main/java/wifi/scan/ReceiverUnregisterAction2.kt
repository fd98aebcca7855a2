/*
 * Unregisters the filter manager's receiver when a manager exists. IllegalStateException and
 * IllegalArgumentException are swallowed, so calling this when the receiver isn't registered does
 * nothing.
 */
package wifi.scan

class ReceiverUnregisterAction2(private val owner: BleScanner) {
    operator fun invoke() {
        owner.filterManager?.let {
            try {
                it.context.unregisterReceiver(it.receiver)
            } catch (_: IllegalStateException) {
                // do nothing
            } catch (_: IllegalArgumentException) {
                // do nothing
            }
        }
    }
}
