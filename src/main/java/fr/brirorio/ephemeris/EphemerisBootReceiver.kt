/*
 * Runs on any broadcast it receives and asks for the wakeup topic subscription without forcing it,
 * so nothing happens once the stored "wakeup" flag is true.
 */
package fr.brirorio.ephemeris

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class EphemerisBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        EphemerisMessagingService.scheduleWakeup(context, false)
    }
}
