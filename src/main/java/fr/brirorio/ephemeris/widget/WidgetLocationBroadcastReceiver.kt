/*
 * Handles two broadcast actions: one takes the last location from a location result carried by the
 * intent and stores it for the widget, the other enqueues WidgetLocationWorker. The companion
 * builds the matching PendingIntents, which share request code 0 but differ by action, so the
 * system keeps them as separate PendingIntents.
 */
package fr.brirorio.ephemeris.widget

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.debug.Logger2
import com.google.android.gms.location.LocationResult

class WidgetLocationBroadcastReceiver : BroadcastReceiver() {

    companion object {

        fun getProcessUpdateIntent(context: Context): PendingIntent {
            val intent = Intent(context, WidgetLocationBroadcastReceiver::class.java)
            intent.action = "LocationBroadcastReceiver.PROCESS_UPDATE"
            // The sender fills in the location result extras on this intent, so it must stay
            // mutable on Android 12 and up.
            return PendingIntent.getBroadcast(context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        fun getRequestUpdateIntent(context: Context): PendingIntent {
            val intent = Intent(context, WidgetLocationBroadcastReceiver::class.java)
            intent.action = "LocationBroadcastReceiver.REQUEST_UPDATE"
            // Nothing is added to this intent when it is sent, so it can be immutable.
            return PendingIntent.getBroadcast(context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger2.getInstance().log("LocationBroadcastReceiver : received (${intent.action})")
        when (intent.action) {
            "LocationBroadcastReceiver.PROCESS_UPDATE" -> {
                // extractResult yields null when the intent carries no location result, and then
                // nothing is stored.
                LocationResult.extractResult(intent)
                    ?.lastLocation?.also {
                        SunWidgetProvider.storeLocation(context, it)
                    }
            }
            "LocationBroadcastReceiver.REQUEST_UPDATE" -> {
                WidgetLocationWorker.enqueue(context)
            }
        }
    }
}
