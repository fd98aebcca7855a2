/*
 * Handles system broadcasts by refreshing the sun widgets and, when consent allows it, starting a
 * remote config fetch whose result goes to ConsentCallback. Boot also re-enables widget updates,
 * while date, time, timezone and locale changes only refresh the widgets and stop there.
 */
package fr.brirorio.ephemeris

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.FirebaseApp
import app.config.RemoteConfig
import consent.ConsentHelper
import app.debug.Logger2
import fr.brirorio.ephemeris.widget.SunWidgetProvider

class EphemerisReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Firebase is initialized on every broadcast before anything else, since the receiver can
        // run without the rest of the app having started.
        FirebaseApp.initializeApp(context)
        Logger2.getInstance().log("Received broadcast intent ${intent.action}")
        when (intent.action) {
            // Boot has no return, so after the widget setup it falls through to the consent check,
            // as does any action the when does not list.
            Intent.ACTION_BOOT_COMPLETED -> {
                SunWidgetProvider.requestUpdates(context)
                SunWidgetProvider.enableWidgetUpdates(context)
            }
            Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_LOCALE_CHANGED -> {
                // widgets only need a refresh, no consent check
                SunWidgetProvider.requestUpdates(context)
                return
            }
        }
        // Failures in the consent lookup or the fetch call are logged here instead of escaping
        // onReceive.
        try {
            if (ConsentHelper.getConsentInformation(context).canRequestAds()) {
                // can ask about ads
                RemoteConfig.getInstance().fetch(
                    EphemerisApplication.instance(),
                    ConsentCallback(context)
                )
            }
        } catch (e: Exception) {
            Logger2.getInstance().error("Unable to check consent on ${intent.action}", e)
        }
    }
}
