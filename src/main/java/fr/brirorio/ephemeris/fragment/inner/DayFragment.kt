/*
 * Shows the sun's day timeline and lets touches on it set the displayed hour and minute. While the
 * fragment is resumed, each Ephemeris from the update stream reaches the SunTimelineDrawable on
 * the main thread. liveUpdates is reloaded from preferences on each resume, with a default of
 * true. A touch maps its horizontal position to a minute of the day and writes that minute into
 * time().
 */
package fr.brirorio.ephemeris.fragment.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.billing.LayoutIds
import app.billing.ViewIds
import app.clock.SunTimelineDrawable
import fr.brirorio.ephemeris.EphemerisApplication
import fr.brirorio.ephemeris.EphemerisApplication.time
import java.util.Calendar
import astro.Ephemeris
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DayFragment : Fragment() {

    private lateinit var dayView: ImageView
    private var liveUpdates = false

    private val listener = Consumer<Ephemeris> { updateDay(this, it) }
    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val e = inflater.inflate(LayoutIds.day, parent, false)
        dayView = e.findViewById(ViewIds.day)
        dayView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // updateDay casts the view's drawable back to SunTimelineDrawable, so this must stay the
        // drawable set on dayView.
        dayView.setImageDrawable(SunTimelineDrawable(requireContext()))
        dayView.setOnTouchListener { view, ev -> setTimeFromTouch(this, view, ev) }
        return e
    }

    override fun onResume() {
        super.onResume()
        liveUpdates =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("pref_live_updates", true)
        subscription = EphemerisApplication.ephemerisUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener)
    }

    override fun onPause() {
        subscription?.dispose()
        super.onPause()
    }

    companion object {

        // UI updates
        private fun updateDay(f: DayFragment, e: Ephemeris) {
            (f.dayView.drawable as SunTimelineDrawable).setSunTimes(e)
        }

        // UI callbacks
        private fun setTimeFromTouch(f: DayFragment, view: View, ev: MotionEvent): Boolean {
            // A press always sets the time, while a drag sets it only when live updates are on.
            if (ev.action == MotionEvent.ACTION_DOWN || (f.liveUpdates && ev.action == MotionEvent.ACTION_MOVE)) {
                val p = IntArray(2)
                view.getLocationOnScreen(p)
                val x = ev.rawX.toInt()
                // The raw screen x is compared with the view's left edge on screen, so touches
                // beyond either end are ignored.
                if (x >= p[0] && x <= view.width + p[0]) {
                    // minute of the day under the touch
                    val minutes = (x - p[0]) * 1439 / view.width
                    // Integer division floors the minute. For example, a width of 1000 and an
                    // offset of 500 give 719, which is 11:59, and the right edge gives 1439, which
                    // is 23:59.
                    run {
                        (time().value as Calendar?)?.let { now ->
                            now[Calendar.HOUR_OF_DAY] = minutes / 60
                            // Seconds are left unchanged, the same Calendar instance is emitted
                            // again, and a null current value skips the update.
                            now[Calendar.MINUTE] = minutes % 60
                            time().onNext(now)
                        }
                    }
                }
            }
            // Returning true for every event keeps the view receiving the rest of the gesture,
            // including the move events.
            return true
        }

    }

}
