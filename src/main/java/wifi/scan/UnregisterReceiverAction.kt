/*
 * Unregisters the receiver from the scanner's context and swallows IllegalStateException and
 * IllegalArgumentException, so a repeated or failed unregistration does not throw either of them.
 */
package wifi.scan

internal class UnregisterReceiverAction(
    private val scanner: WifiScanner,
    private val receiver: ScanReceiver,
) : () -> Unit {
    override fun invoke() {
        try {
            scanner.context.unregisterReceiver(receiver)
        } catch (e: IllegalStateException) {
        } catch (e: IllegalArgumentException) {
            // Receiver not registered
        }
    }
}
