/*
 * Looks up the WifiManager from the owner's application context; any thrown exception or a service
 * of another type yields null.
 */
package app.lanremex

import android.content.Context
import android.net.wifi.WifiManager

class WifiManagerProvider(private val owner: NetworkProbe) : () -> WifiManager? {
    override fun invoke(): WifiManager? {
        return runCatching {
            owner.context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                    as? WifiManager
        }.getOrNull()
    }
}
