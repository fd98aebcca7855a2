/*
 * Lets the user view and step the app-wide displayed time, drawn as clock hands, and keeps it
 * following the wall clock while it is set to the present. While the fragment is resumed, listener
 * receives every value of time(), compares it with now to compute sameDay, and redraws the hands.
 * A TIME_TICK receiver refreshes now each minute and, if the last value matched, emits the new
 * current time. Buttons and pickers in the companion read time().value, change it and push it back
 * with onNext, which reaches listener again.
 */
package fr.brirorio.ephemeris.fragment.inner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.billing.LayoutIds
import app.billing.ViewIds
import app.clock.ClockHandDrawable
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import fr.brirorio.ephemeris.EphemerisApplication
import fr.brirorio.ephemeris.EphemerisApplication.time
import fr.brirorio.ephemeris.EphemerisApplication.timeZone
import java.util.Calendar
import java.util.TimeZone
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CalendarFragment : Fragment() {

    /**
     * Holds the current wall-clock time in the app's time zone; refreshNow rebuilds it on resume
     * and on each minute tick.
     */
    private lateinit var now: Calendar
    private lateinit var clockView: ImageView
    private lateinit var clockDrawable: ClockHandDrawable

    /**
     * True when the last displayed time has the same minute, hour, day of year and year as now; it
     * starts out true.
     */
    private var sameDay = true
    private val listener = Consumer<Calendar> { time ->

        now.timeZone = time.timeZone
        // The zone was aligned just above, so both calendars' fields are read in the same zone.
        // For example, now at 10:42 and a time of 10:42 on the same day give true, while a time
        // one minute or one day away gives false.
        sameDay = now.get(Calendar.MINUTE) == time.get(Calendar.MINUTE) &&
                now.get(Calendar.HOUR_OF_DAY) == time.get(Calendar.HOUR_OF_DAY) &&
                now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR) &&
                now.get(Calendar.YEAR) == time.get(Calendar.YEAR)

        clockDrawable.setTime(
            time.get(Calendar.HOUR_OF_DAY),
            time.get(Calendar.MINUTE),
            sameDay
        )

    }

    private var subscription: Disposable? = null
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshNow()
            // The displayed time advances only when it was the present, so a time the user picked
            // stays fixed as minutes pass. sameDay still reflects the last emission here, because
            // refreshNow does not recompute it.
            if (sameDay) {
                EphemerisApplication.time().onNext(Calendar.getInstance(EphemerisApplication.timeZone().value as TimeZone))
            }
        }
    }

    fun refreshNow() {
        now = Calendar.getInstance(EphemerisApplication.timeZone().value as TimeZone)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val e = inflater.inflate(LayoutIds.calendar, parent, false)
        e.findViewById<View>(ViewIds.previousDay).setOnClickListener { previousDay(it) }
        e.findViewById<View>(ViewIds.nextDay).setOnClickListener { nextDay(it) }
        e.findViewById<View>(ViewIds.previousWeek).setOnClickListener { previousWeek(it) }
        e.findViewById<View>(ViewIds.nextWeek).setOnClickListener { nextWeek(it) }
        e.findViewById<View>(ViewIds.date).setOnClickListener { view ->
            showDatePicker(this, view)
        }
        clockDrawable = ClockHandDrawable(requireContext())
        clockView = e.findViewById(ViewIds.clock)
        clockView.setImageDrawable(clockDrawable)
        clockView.setOnClickListener { setToNow(it) }
        clockView.setOnLongClickListener { view ->
            showTimePicker(this, view)
        }
        return e
    }

    /**
     * Disposing and unregistering undo what onResume sets up, so each resume and pause cycle
     * registers the receiver exactly once.
     */
    override fun onPause() {
        subscription?.dispose()
        super.onPause()
        requireContext().unregisterReceiver(timeTickReceiver)
    }

    override fun onResume() {
        super.onResume()
        // This must come before subscribe: if time() emits on subscription, listener reads now,
        // which throws while still uninitialized.
        refreshNow()
        subscription = EphemerisApplication.time().subscribe(listener)
        requireContext().registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    companion object {

        private fun previousDay(view: View) {
            run {
                // The current Calendar is changed in place and the same instance is emitted again.
                // add carries across month and year ends, and the week buttons below work the same
                // way.
                val cal = time().value as Calendar
                cal.add(Calendar.DAY_OF_YEAR, -1)
                time().onNext(cal)
            }
        }

        private fun nextDay(view: View) {
            run {
                val cal = time().value as Calendar
                cal.add(Calendar.DAY_OF_YEAR, 1)
                time().onNext(cal)
            }
        }

        private fun previousWeek(view: View) {
            run {
                val cal = time().value as Calendar
                cal.add(Calendar.WEEK_OF_YEAR, -1)
                time().onNext(cal)
            }
        }

        private fun nextWeek(view: View) {
            run {
                val cal = time().value as Calendar
                cal.add(Calendar.WEEK_OF_YEAR, 1)
                time().onNext(cal)
            }
        }

        private fun setToNow(view: View) {
            run {
                // After this reset the time normally matches now, so sameDay becomes true and
                // minute ticks keep the display current.
                time().onNext(Calendar.getInstance(timeZone().value as TimeZone))
            }
        }

        private fun showTimePicker(f: CalendarFragment, view: View): Boolean {
            val now = EphemerisApplication.time().value as Calendar
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(if (DateFormat.is24HourFormat(f.requireContext())) 1 else 0)
                .setHour(now.get(Calendar.HOUR_OF_DAY))
                .setMinute(now.get(Calendar.MINUTE))
                .build()
            picker.addOnPositiveButtonClickListener { applyTime(picker, it) }
            picker.show(f.parentFragmentManager, null)
            // Returning true consumes the long click, so setToNow from the short click does not
            // also run.
            return true
        }

        private fun applyTime(picker: MaterialTimePicker, view: View) {
            run {
                // A fresh Calendar in the app zone takes the current instant, so a new instance is
                // emitted. Seconds and milliseconds are kept from the current value.
                val then = Calendar.getInstance(timeZone().value as TimeZone)
                then.timeInMillis = (time().value as Calendar).timeInMillis
                then.set(Calendar.HOUR_OF_DAY, picker.hour)
                then.set(Calendar.MINUTE, picker.minute)
                time().onNext(then)
            }
        }

        private fun showDatePicker(f: CalendarFragment, view: View) {
            val picker = MaterialDatePicker.Builder
                .datePicker()
                .setSelection((EphemerisApplication.time().value as Calendar).timeInMillis)
                .build()
            val dateSelectedAction: (Long) -> Unit = { dateInMilliseconds ->
                run {
                    val cal = Calendar.getInstance(timeZone().value as TimeZone)
                    // the picker gives the picked date at midnight UTC
                    val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = dateInMilliseconds }
                    // Only year, month and day come from the picker. For example, a current time
                    // of 14:35:20.750 becomes 14:35:20.000 on the picked day after the loop and
                    // the millisecond reset.
                    cal.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
                    val time = time().value as Calendar
                    // keep time of day
                    for (intField in intArrayOf(
                        Calendar.HOUR_OF_DAY,
                        Calendar.MINUTE,
                        Calendar.SECOND
                    )) {
                        cal.set(intField, time.get(intField))
                    }
                    cal.set(Calendar.MILLISECOND, 0)
                    time().onNext(cal)
                }
            }
            picker.addOnPositiveButtonClickListener(dateSelectedAction)
            picker.show(f.parentFragmentManager, null)
        }

    }

}
