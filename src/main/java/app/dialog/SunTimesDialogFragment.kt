/*
 * Shows the current ephemeris's solar event times, the observer's location, the local date with
 * its GMT offset, and the length of daylight. Views are looked up in the show listener and filled
 * once by refresh from the application's current values. After that, subscriptions opened in
 * onResume and disposed in onPause push new values into the same update methods. A nine-cell grid,
 * three per row, binds each cell from three parallel companion arrays indexed by adapter position.
 * Tapping a cell moves the application's time to that event and closes the dialog.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BoolIds
import app.billing.DimenIds
import app.billing.DrawableIds
import app.billing.LayoutIds
import app.billing.StringIds
import app.billing.ViewIds
import app.coordinate.CoordinateFormat
import app.debug.Logger2
import astro.SolarEvent as DateValue
import astro.Ephemeris
import astro.Heliometer.SolarEventKind as SunEvent
import io.reactivex.functions.Consumer as CursorConsumer
import io.reactivex.disposables.Disposable as Subscription
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import fr.brirorio.ephemeris.EphemerisApplication
import fr.brirorio.ephemeris.EphemerisApplication.ephemerisRef
import fr.brirorio.ephemeris.EphemerisApplication.ephemerisUpdates
import fr.brirorio.ephemeris.EphemerisApplication.lastLocation
import fr.brirorio.ephemeris.EphemerisApplication.locationUpdates
import fr.brirorio.ephemeris.EphemerisApplication.time
import fr.brirorio.ephemeris.EphemerisApplication.timeZone
import fr.brirorio.ephemeris.EphemerisSettings
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class SunTimesDialogFragment : DialogFragment() {

    private lateinit var dialog: AlertDialog
    private var adapter: SunTimesAdapter? = null
    /**
     * These views stay null until the dialog is shown, and every update writes through safe calls,
     * so values pushed earlier are dropped.
     */
    private var locationText: TextView? = null
    private var gmtOffsetText: TextView? = null
    private var dayLengthText: TextView? = null
    private lateinit var dateFormat: DateFormat
    private lateinit var timeFormat: DateFormat
    private var ephemerisSubscription: Subscription? = null
    private var calendarSubscription: Subscription? = null
    private var locationSubscription: Subscription? = null
    private var format = CoordinateFormat.dms

    /**
     * Each listener forwards a pushed value to its update method, so the subscriptions and refresh
     * share one rendering path.
     */
    private val ephemerisListener = CursorConsumer<Ephemeris> {
        updateSunEvents(it)
    }

    private val calendarListener = CursorConsumer<Calendar> {
        updateTime(it)
    }

    private val locationListener = CursorConsumer<Location> {
        updateLocationText(it)
    }

    /**
     * Reads the current values directly instead of waiting for an emission. It expects time() to
     * already hold a calendar, because the !! throws otherwise. The ephemeris step is skipped when
     * none has been computed yet.
     */
    private fun refresh() {
        run {
            updateLocationText(lastLocation())
            ephemerisRef.get()?.let {
                updateSunEvents(it)
            }
            updateTime(time().value!!)
        }
    }

    private fun updateTime(calendar: Calendar) {
        dateFormat.timeZone = calendar.timeZone
        timeFormat.timeZone = calendar.timeZone
        // Zone offset plus daylight offset gives the total distance from GMT in milliseconds. The
        // sign is printed separately and the magnitude as hours:minutes, so -18000000 prints
        // GMT-05:00 and 7200000 prints GMT+02:00.
        val offset: Long = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)).toLong()
        gmtOffsetText?.text = "${dateFormat.format(calendar.time)} GMT${if (offset >= 0) "+" else "-"}${DURATION_FORMAT.print(Duration(0, abs(offset)).toPeriod())}"
    }

    private fun updateSunEvents(ephemeris: Ephemeris) {
        adapter?.notifyDataSetChanged()
        val solarEvent = ephemeris.sun()
        val sunrise = solarEvent.eventPosition(SunEvent.sunrise)
        val sunset = solarEvent.eventPosition(SunEvent.sunset)

        // Day length is sunset minus sunrise, so 05:40 to 20:10 prints 14:30. Without either event
        // the sun stays up or down all day, and the solar-noon altitude decides which: at or above
        // the horizon shows the daylight text, below it shows the night text.
        if (sunrise != DateValue.none() && sunset != DateValue.none()) {
            val sunlight = Duration(sunrise.millis(), sunset.millis())
            dayLengthText?.text = getString(StringIds.daylength, DURATION_FORMAT.print(sunlight.toPeriod()))
        } else {
            val solarNoon = solarEvent.eventPosition(SunEvent.solarNoon)
            if (solarNoon.altitude() >= 0) {
                dayLengthText?.setText(StringIds.daylight)
            } else {
                dayLengthText?.setText(StringIds.nightime)
            }
        }
    }

    private fun updateLocationText(location: Location) {
        locationText?.text = format.format(location, requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
        // The date part uses the long style only when the customRom boolean resource is true; the
        // time part is always short.
        dateFormat = DateFormat.getDateTimeInstance(if (resources.getBoolean(BoolIds.customRom)) DateFormat.LONG else DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = AlertDialog.Builder(requireContext())
                .setView(LayoutIds.dialog_suntimes)
                .create()
        adapter = SunTimesAdapter()
        // Views of an AlertDialog built from a layout are not available before it is shown, so the
        // view lookups, the grid setup and the first refresh happen here.
        dialog.setOnShowListener {
            Logger2.getInstance().log("Sun dialog shown")
            locationText = dialog.findViewById(ViewIds.locationText)
            gmtOffsetText = dialog.findViewById(ViewIds.gmtOffsetText)
            dayLengthText = dialog.findViewById(ViewIds.daylengthText)
            dialog.findViewById<View>(ViewIds.locationText)
            dialog.findViewById<ImageView>(android.R.id.icon)?.setImageResource(DrawableIds.ic_action_clock)
            dialog.findViewById<Button>(android.R.id.button1)?.setOnClickListener {
                dismiss()
            }
            val recyclerView = dialog.findViewById<RecyclerView>(ViewIds.recycler_view)
            recyclerView?.let {
                it.setHasFixedSize(true)
                // Three columns over nine events give a 3 by 3 grid, and SpacingDecoration depends
                // on that shape.
                it.layoutManager = GridLayoutManager(requireContext(), 3)
                it.adapter = adapter
                it.addItemDecoration(SpacingDecoration(this@SunTimesDialogFragment))
            }
            refresh()
        }
        return dialog
    }

    override fun onPause() {
        super.onPause()
        ephemerisSubscription?.dispose()
        calendarSubscription?.dispose()
        locationSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        format = EphemerisSettings.getCoordinateSystem(requireContext())
        run {
            // Ephemeris updates are moved to the main thread before they reach the views; the time
            // and location streams are subscribed without a scheduler.
            ephemerisSubscription = ephemerisUpdates().observeOn(UiSchedulers.mainThread()).subscribe(ephemerisListener)
            calendarSubscription = time().subscribe(calendarListener)
            locationSubscription = locationUpdates().subscribe(locationListener)
        }
    }

    inner class SunTimesAdapter : RecyclerView.Adapter<SunTimesAdapter.SunTimeViewHolder>() {

        /**
         * Cells read ephemerisRef at bind time instead of holding data, so notifyDataSetChanged
         * alone refreshes them. An event that does not occur comes back as the shared none value
         * and shows the none string instead of a time.
         */
        override fun onBindViewHolder(viewHolder: SunTimeViewHolder, position: Int) {
            val ephemeris = ephemerisRef.get()
            if (ephemeris != null) {
                val solarEvent = ephemeris.sun()
                if (solarEvent != null) {
                    val time = solarEvent.eventPosition(sunEvents[position])
                    viewHolder.valueText.text = if (time === DateValue.none()) getString(StringIds.none) else timeFormat.format(time.millis())
                    // The title takes its string from eventIcons and the icon its drawable from
                    // eventLabels, both at the same index as sunEvents.
                    viewHolder.titleText.setText(eventIcons[position])
                    viewHolder.iconView.setImageResource(eventLabels[position])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SunTimeViewHolder {
            return SunTimeViewHolder(LayoutInflater.from(requireContext()).inflate(LayoutIds.listitem_suntime, parent, false))
        }

        override fun getItemCount(): Int {
            // The grid stays empty until the first ephemeris exists, then shows one cell per entry
            // in sunEvents.
            return if (ephemerisRef.get() != null) sunEvents.size else 0
        }

        inner class SunTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val iconView: ImageView
            val valueText: TextView
            val titleText: TextView

            init {
                valueText = itemView.findViewById(android.R.id.message)
                titleText = itemView.findViewById(android.R.id.title)
                iconView = itemView.findViewById(android.R.id.icon)
                itemView.setOnClickListener {
                    // update calendar
                    run {
                        ephemerisRef.get()?.let {
                            val solarEvent = it.sun()
                            if (solarEvent != null) {
                                // The event instant is placed in a calendar of the application's
                                // time zone and published through time(), so every subscriber
                                // moves to that moment before the dialog closes.
                                val instance = Calendar.getInstance(timeZone().value)
                                instance.timeInMillis = solarEvent.eventPosition(sunEvents[adapterPosition]).millis()
                                time().onNext(instance)
                            }
                        }
                    }
                    dismiss()
                }
            }
        }
    }

    internal class SpacingDecoration(f: SunTimesDialogFragment) : RecyclerView.ItemDecoration() {

        private val spacing: Int = f.resources.getDimensionPixelSize(DimenIds.spacing)

        // items are laid out in a grid of 3 columns
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            // Inner columns get spacing on both sides and outer columns only on their inner side.
            // Top spacing skips the first row, and bottom spacing skips positions 6 and above.
            // Centre cell 4 gets all four sides; cell 0 gets only right and bottom.
            val column = pos % 3
            if (column < 2) outRect.right = spacing
            if (column > 0) outRect.left = spacing
            if (pos > 2) outRect.top = spacing
            if (pos < 6) outRect.bottom = spacing
        }
    }

    companion object {

        /**
         * This order fixes the cell order and must stay aligned with eventLabels and eventIcons,
         * which are read at the same index. The evening entries reuse the morning drawables in
         * mirrored order.
         */
        val sunEvents = arrayOf(
                SunEvent.nightEnd
                , SunEvent.nauticalDawn
                , SunEvent.dawn
                , SunEvent.sunrise
                , SunEvent.solarNoon
                , SunEvent.sunset
                , SunEvent.dusk
                , SunEvent.nauticalDusk
                , SunEvent.night
        )

        val eventLabels = arrayOf(
                DrawableIds.nightendlabel
                , DrawableIds.nauticaldawnlabel
                , DrawableIds.dawnlabel
                , DrawableIds.sunriselabel
                , DrawableIds.solarnoonlabel
                , DrawableIds.sunsetlabel
                , DrawableIds.dawnlabel
                , DrawableIds.nauticaldawnlabel
                , DrawableIds.nightendlabel
        )

        val eventIcons = arrayOf(
                StringIds.nightEnd,
                StringIds.nauticalDawn,
                StringIds.dawn,
                StringIds.sunrise,
                StringIds.sunnoon,
                StringIds.sunset,
                StringIds.dusk,
                StringIds.nauticalDusk,
                StringIds.night)

        /**
         * Prints hours and minutes as two-digit fields joined by a colon, zeros included. A
         * Duration converted to a Period carries whole hours rather than days, so 14 h 5 min 30 s
         * prints 14:05 and the seconds are dropped.
         */
        private val DURATION_FORMAT = PeriodFormatterBuilder().printZeroAlways().minimumPrintedDigits(2).appendHours().appendSeparator(":").minimumPrintedDigits(2).appendMinutes().toFormatter()
    }
}
