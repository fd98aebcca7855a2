package fr.brirorio.ephemeris.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import astro.Ephemeris
import astro.Heliometer
import astro.SolarEvent
import fr.brirorio.ephemeris.EphemerisActivity
import fr.brirorio.ephemeris.R
import java.util.Calendar
import java.util.Date

/**
 * The home-screen widget: today's sunrise and sunset at the location that WidgetLocationWorker last
 * stored. Without a location it says so. After a location error, a tap opens the app asking for the
 * permission and then updating the widgets.
 */
class SunWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        draw(context, appWidgetManager, appWidgetIds)
    }

    /**
     * The first widget is placed: it gets a location now, and again on every alarm.
     */
    override fun onEnabled(context: Context) {
        enableWidgetUpdates(context)
        WidgetLocationWorker.enqueue(context, true)
    }

    /**
     * The last widget is removed, so the alarm is no longer needed.
     */
    override fun onDisabled(context: Context) {
        alarmManager(context).cancel(WidgetLocationBroadcastReceiver.getRequestUpdateIntent(context))
    }

    companion object {
        private const val PREFS = "sun_widget"

        /**
         * A null location is stored as no location. hasError records that the location could not
         * be had (no precise permission, location settings off). The widgets are drawn again.
         */
        fun storeLocation(context: Context, location: Location?, hasError: Boolean = false) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().apply {
                if (location != null) {
                    putString("lat", location.latitude.toString())
                    putString("lng", location.longitude.toString())
                } else {
                    remove("lat")
                    remove("lng")
                }
                putBoolean("error", hasError)
            }.apply()
            requestUpdates(context)
        }

        /**
         * Draws every widget again, from the stored location and today's date.
         */
        fun requestUpdates(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            draw(context, manager, widgetIds(context))
        }

        /**
         * While widgets are placed, an inexact alarm asks them a new location about every hour.
         * Alarms do not survive a reboot, so this runs again at boot.
         */
        fun enableWidgetUpdates(context: Context) {
            if (widgetIds(context).isEmpty()) return
            alarmManager(context).setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR,
                WidgetLocationBroadcastReceiver.getRequestUpdateIntent(context)
            )
        }

        /**
         * Asks a new location for the widgets at once (storing it draws them) and draws them now.
         */
        fun updateAll(context: Context) {
            if (widgetIds(context).isNotEmpty()) WidgetLocationWorker.enqueue(context, true)
            requestUpdates(context)
        }

        private fun widgetIds(context: Context): IntArray =
            AppWidgetManager.getInstance(context)
                ?.getAppWidgetIds(ComponentName(context, SunWidgetProvider::class.java))
                ?: IntArray(0)

        private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        private fun draw(context: Context, manager: AppWidgetManager, ids: IntArray) {
            if (ids.isEmpty()) return
            val views = buildViews(context)
            ids.forEach { manager.updateAppWidget(it, views) }
        }

        private fun buildViews(context: Context): RemoteViews {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val latitude = prefs.getString("lat", null)?.toDoubleOrNull()
            val longitude = prefs.getString("lng", null)?.toDoubleOrNull()
            val hasError = prefs.getBoolean("error", false)
            val views = RemoteViews(context.packageName, R.layout.sun_widget)

            val hasLocation = latitude != null && longitude != null
            if (hasLocation) {
                // the events of today, in the device's time zone
                val sun = Ephemeris(Calendar.getInstance(), latitude, longitude).sun()
                views.setTextViewText(R.id.sun_widget_sunrise, context.getString(R.string.sun_widget_sunrise,
                    formatEvent(context, sun.eventPosition(Heliometer.SolarEventKind.sunrise))))
                views.setTextViewText(R.id.sun_widget_sunset, context.getString(R.string.sun_widget_sunset,
                    formatEvent(context, sun.eventPosition(Heliometer.SolarEventKind.sunset))))
            }
            val timesVisibility = if (hasLocation) View.VISIBLE else View.GONE
            views.setViewVisibility(R.id.sun_widget_sunrise, timesVisibility)
            views.setViewVisibility(R.id.sun_widget_sunset, timesVisibility)

            val message = when {
                hasError -> context.getString(R.string.sun_widget_location_error)
                !hasLocation -> context.getString(R.string.sun_widget_no_location)
                else -> null
            }
            views.setTextViewText(R.id.sun_widget_message, message ?: "")
            views.setViewVisibility(R.id.sun_widget_message, if (message != null) View.VISIBLE else View.GONE)

            // EphemerisActivity asks for the permission and updates the widgets on these extras
            val intent = Intent(context, EphemerisActivity::class.java).apply {
                if (hasError) {
                    putExtra("ephemeris.ASK_PERMISSION", true)
                    putExtra("ephemeris.UPDATE_WIDGET", true)
                }
            }
            views.setOnClickPendingIntent(R.id.sun_widget_root, PendingIntent.getActivity(context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            ))
            return views
        }

        /**
         * The local time of the event, or a dash when the sun does not rise or set that day.
         */
        private fun formatEvent(context: Context, event: SolarEvent): String =
            if (event === SolarEvent.none()) context.getString(R.string.sun_widget_no_event)
            else DateFormat.getTimeFormat(context).format(Date(event.millis()))
    }
}
