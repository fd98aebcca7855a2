/*
 * Runs as a startup initializer with no dependencies. It loads static default values into the
 * shared RemoteConfig and applies them, then returns that instance. Other initializers that list
 * this one as a dependency see these defaults in place. Values fetched later can replace them.
 */
package fr.brirorio.ephemeris

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import app.config.RemoteConfig

class EphemerisConfigInitializer : Initializer<RemoteConfig> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * @return the remote config with its static default values
     */
    override fun create(context: Context): RemoteConfig {
        val remoteConfig = RemoteConfig.getInstance()

        val values = hashMapOf<String, Any>(
                "rate_use_star"       to true,
                "rate_threshold"      to 4,
                "places_api_key"      to "YOUR_PLACES_API_KEY",
                "rate_auto_threshold" to 5,
                "rate_install_days"   to 7,
                "rate_launch_times"   to 5,
                "rate_show_at_launch" to false,
                "rate_show_on_quit"   to true,
                "force_enable"        to false,
                "consent_msg_data"    to "",
                "consent_msg_tos"     to "",
                "consent_btn_purpose" to true,
                "consent_btn_optout"  to true,
                "billing_consider_lifetime" to true
        )
        // The warning only fires above 64 entries. The current 14 defaults stay under it.
        if (values.size > 64) {
            Log.w("CommonRemoteConfig",
                    "More than 64 config static values. Config will not be tracked entirely by CrashReporting!")
        }
        // The defaults have to be put in first, because applyDefaults applies whatever the map
        // holds at that moment.
        remoteConfig.defaults.putAll(values)
        remoteConfig.applyDefaults()

        return remoteConfig
    }
}
