package ui.dialog2

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import fr.brirorio.ephemeris.R
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The rate prompt: it counts launches and asks for a rating once the app has been used long enough, at
 * launch or on quit as RatePrefs says; it also keeps values that describe the device for feedback.
 */
object Diagnostics {

    private var listener = RateListener()
    private val values = JSONObject()

    fun register(listener: RateListener) {
        this.listener = listener
    }

    fun putInt(key: String, value: Int) {
        values.put(key, value)
    }

    fun putJson(key: String, value: Any) {
        values.put(key, value)
    }

    private fun prefs(context: Context) = context.getSharedPreferences("ui.dialog2.rate", Context.MODE_PRIVATE)

    /** Counts a launch, and asks for a rating if it is time and RatePrefs shows it at launch */
    fun onActivityStart(activity: Activity) {
        val prefs = prefs(activity)
        prefs.edit()
            .putLong("installed", prefs.getLong("installed", System.currentTimeMillis()))
            .putInt("launches", prefs.getInt("launches", 0) + 1)
            .apply()
        if (RatePrefs.showsAtLaunch() && isTime(activity)) {
            show(activity)
        }
    }

    /** Asks for a rating instead of quitting, once, if it is time; true when the press was taken */
    fun handleBackPress(activity: Activity): Boolean {
        if (RatePrefs.showsOnQuit() && isTime(activity)) {
            show(activity)
            return true
        }
        return false
    }

    private fun isTime(context: Context): Boolean {
        val prefs = prefs(context)
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - prefs.getLong("installed", System.currentTimeMillis()))
        return !prefs.getBoolean("asked", false) && days >= RatePrefs.installDays && prefs.getInt("launches", 0) >= RatePrefs.launchTimes
    }

    /** Shows the rate prompt */
    fun show(activity: Activity) {
        prefs(activity).edit().putBoolean("asked", true).apply()
        val stars = RatingBar(activity).apply {
            numStars = 5
            stepSize = 1f
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setView(LinearLayout(activity).apply { addView(stars) })
            .setPositiveButton(R.string.rate_ok) { _, _ -> listener.onRated(activity, stars.rating.toInt()) }
            .setNegativeButton(R.string.rate_later) { _, _ -> prefs(activity).edit().putBoolean("asked", false).putInt("launches", 0).apply() }
            .show()
        stars.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser && rating >= RatePrefs.autoThreshold) {
                dialog.dismiss()
                listener.onRated(activity, rating.toInt())
            }
        }
    }
}
