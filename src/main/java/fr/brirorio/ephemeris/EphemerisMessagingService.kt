/*
 * Subscribes the device to the "wakeup" messaging topic through scheduleWakeup and leaves handling
 * of the result to WakeupCompleteListener. A new token forces the subscription again. Incoming
 * messages are only logged.
 */
package fr.brirorio.ephemeris

import android.content.Context
import android.util.Log

import androidx.preference.PreferenceManager

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import common.lib.app.WakeupCompleteListener

class EphemerisMessagingService : FirebaseMessagingService() {

    companion object {
        @JvmStatic
        fun scheduleWakeup(context: Context, force: Boolean) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)

            val done = preferences.getBoolean("wakeup", false)
            // Without force, the subscription is skipped once the default preferences hold
            // "wakeup" as true.
            if (force || !done) {
                FirebaseMessaging.getInstance().subscribeToTopic("wakeup").addOnCompleteListener(WakeupCompleteListener(context))
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(EphemerisMessagingService::class.java.simpleName, "Message received...")
    }

    override fun onNewToken(s: String) {
        scheduleWakeup(applicationContext, true)
    }
}
