/*
 * Requests a Wi-Fi scan only when CHANGE_WIFI_STATE is granted and the scanner settings include
 * HomeWidgetKind. A null manager skips the request, and runCatching discards any exception along
 * with the start result.
 */
package wifi.scan

import android.Manifest
import model.HomeWidgetKind
import system.WifiManagerProvider

class WifiScanStarter(private val scanner: wifi.scan.WifiScanner) {
    operator fun invoke() {
        with(scanner) {
            runCatching {
                if (CompatUtils.hasPermissionCompat(context, Manifest.permission.CHANGE_WIFI_STATE)) {
                    if (settings.items.contains(HomeWidgetKind)) {
                        WifiManagerProvider[context]?.startScan()
                    }
                }
            }
        }
    }
}
