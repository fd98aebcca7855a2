/*
 * Waits for the forecast source, then schedules an alarm at the earliest entry timestamp, either
 * through the scheduler directly or, when RefreshGate is off, through a repeating alarm that runs
 * only if shouldRun accepts the stored last-run time.
 */
package app.location2

import ab.RefreshGate
import app.lanremex.AlarmScheduler
import pb.ForecastState
import app.core.PreferenceStore

public class RefreshWidgetData(private val owner: AltitudeManager) {

    suspend fun run() {
        val source = (owner.lazyState.value as ForecastState).source
        val refreshResult = source.await()
        val alarmScheduler = owner.alarmScheduler
        // At least one entry is required; with none, the non-null assertion throws
        // NullPointerException.
        val minTimestamp = refreshResult.entries.minByOrNull { it.timestamp }!!.timestamp
        if (RefreshGate.isEnabled()) {
            alarmScheduler.refresh(timestamp = minTimestamp)
        } else {
            val prefs = (alarmScheduler.sourceHolder.source as PreferenceStore)
            // Long.MAX_VALUE stands for "no stored value".
            if (alarmScheduler.shouldRun(lastRunMillis = prefs.preferences.getLong(prefs.providerName.value, Long.MAX_VALUE).let { if (it == Long.MAX_VALUE) null else it })) {
                AlarmScheduler(alarmScheduler.context).scheduleRepeatingAlarm(timestamp = minTimestamp)
                val now = System.currentTimeMillis()
                val p = (alarmScheduler.sourceHolder.source as PreferenceStore)
                // Stores the run time under the same key read above, so the next shouldRun check
                // sees it; commit writes synchronously.
                p.preferences.edit().putLong(p.providerName.value, now).commit()
            }
        }
    }
}
