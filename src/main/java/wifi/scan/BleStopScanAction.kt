/*
 * Stops the BLE scan tied to the callback; a null scanner makes it a no-op.
 */
package wifi.scan

import android.bluetooth.le.BluetoothLeScanner

class BleStopScanAction(private val scanner: BluetoothLeScanner?, private val callback: BleScanCallback) : () -> Unit {
    override fun invoke() {
        scanner?.stopScan(callback)
    }
}
