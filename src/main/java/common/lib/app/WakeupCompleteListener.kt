package common.lib.app

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Records the "wakeup" topic subscription: the flag is set only when the subscription succeeded,
 * so a failed one is tried again on the next schedule.
 */
class WakeupCompleteListener(context: Context) : OnCompleteListener<Void> {

    private val context = context.applicationContext

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wakeup", true).apply()
        }
    }
}
