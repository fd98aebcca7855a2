/*
 * Returns the default Bluetooth adapter, or null after reporting any exception thrown while
 * fetching it.
 */
package wifi.scan

import android.bluetooth.BluetoothAdapter

object DefaultAdapterProvider : () -> BluetoothAdapter? {
    override fun invoke(): BluetoothAdapter? = runCatching { BluetoothAdapter.getDefaultAdapter() }
        .onFailure { GlobalErrorHandler.report(it) }
        .getOrNull()
}
