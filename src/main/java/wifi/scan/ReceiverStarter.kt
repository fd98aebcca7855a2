/*
 * Registers the filter manager's receiver with its intent filter, but only when a manager exists
 * and holds at least one filter.
 */
package wifi.scan

class ReceiverStarter(private val owner: BleScanner) {
    operator fun invoke() {
        val manager = owner.filterManager
        if (manager != null && manager.filters.isNotEmpty()) {
            CompatUtils.registerReceiverCompat(
                manager.context,
                manager.receiver,
                manager.intentFilter
            )
        }
    }
}
