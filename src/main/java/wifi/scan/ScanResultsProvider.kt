/*
 * Returns the Wi-Fi manager's scan results only when both fine-location and Wi-Fi-state
 * permissions are granted. A missing permission, a null manager, null results or a thrown
 * exception each give an empty list.
 */
package wifi.scan

import android.Manifest
import android.net.wifi.ScanResult
import system.WifiManagerProvider

class ScanResultsProvider(private val scanner: wifi.scan.WifiScanner) {
    operator fun invoke(): List<ScanResult> {
        return if (CompatUtils.hasPermissionCompat(scanner.context, Manifest.permission.ACCESS_FINE_LOCATION)
            && CompatUtils.hasPermissionCompat(scanner.context, Manifest.permission.ACCESS_WIFI_STATE)) {
            runCatching { WifiManagerProvider[scanner.context]?.scanResults }.getOrNull()
                ?: emptyList()
        } else {
            emptyList()
        }
    }
}
