/*
 * Exposes a CompatUtils.hasPermissionCompat check of ACCESS_FINE_LOCATION for the held context as
 * a callable returning Boolean.
 */
package app.locator

import android.Manifest
import android.content.Context
import wifi.scan.CompatUtils

class LocationPermissionCheck(val context: Context) : (() -> Boolean?) {
    override fun invoke(): Boolean = CompatUtils.hasPermissionCompat(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
}
