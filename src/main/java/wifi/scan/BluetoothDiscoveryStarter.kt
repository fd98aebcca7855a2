/*
 * Starts classic Bluetooth discovery only when the scanner settings include HillockKind and the
 * adapter in deviceNameEnabled is enabled, reporting any throwable instead of propagating it.
 */
package wifi.scan

import model.HillockKind

class BluetoothDiscoveryStarter(private val scanner: wifi.scan.WifiScanner) {
    operator fun invoke() {
        if (scanner.settings.items.contains(HillockKind)) {
            try {
                if (BluetoothDeviceUtils.deviceNameEnabled.value?.isEnabled == true) {
                    BluetoothDeviceUtils.deviceNameEnabled.value?.startDiscovery()
                }
            } catch (e: Throwable) {
                GlobalErrorHandler.report(e)
            }
        }
    }
}
