/*
 * Shows a dialog about the moon for the app's current time and location: a header with the
 * location, the date and the zone offset, a phase drawable, and a two-by-two grid of moonrise,
 * moonset, distance and illumination. onCreate builds the date formats, onCreateDialog builds the
 * AlertDialog and the grid adapter, and onDialogShown looks up the views once the dialog is shown
 * and fills them through refreshAll. While the fragment is resumed, subscriptions to the
 * application's ephemeris, time and location streams send each new value to the matching update
 * method, and onPause disposes them. Grid cells read the shared ephemerisRef themselves, so an
 * ephemeris change only needs the adapter to rebind.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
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
import app.clock.ProgressArcDrawable
import app.coordinate.CoordinateFormat
import app.debug.Logger2

import astro.SolarEvent as DateValue
import astro.Ephemeris
import astro.Moon as EphemerisRecord

import io.reactivex.functions.Consumer as CursorConsumer

import fr.brirorio.ephemeris.EphemerisApplication
import fr.brirorio.ephemeris.EphemerisApplication.ephemerisRef
import fr.brirorio.ephemeris.EphemerisSettings

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs

import org.joda.time.Duration
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable as Subscription

class MoonDialogFragment : DialogFragment() {

    companion object {

        /**
         * labelIds, iconIds and columns are parallel arrays indexed by grid position, so all three
         * must keep the same length and order; labelIds.size also sets the adapter's item count.
         */
        private val labelIds = arrayOf(
                StringIds.moonrise,
                StringIds.moonset,
                StringIds.distance,
                StringIds.illumination)

        private val iconIds = arrayOf(
                DrawableIds.moonrise,
                DrawableIds.moonset,
                DrawableIds.distance,
                DrawableIds.illumination)

        // Value shown in each grid cell, in the same order as the labels
        private val columns = arrayOf<(EphemerisRecord) -> Any>(
                { r -> r.moonrise() },
                { r -> r.moonset() },
                { r -> kmFormat.format(r.position().distance()) },
                { r -> percentFormat.format(100 * r.illumination().fraction()) })

        // Formats the time zone offset as HH:mm
        private val durationFormat: PeriodFormatter = PeriodFormatterBuilder()
                .printZeroAlways().minimumPrintedDigits(2)
                .appendHours().appendSeparator(":").minimumPrintedDigits(2)
                .appendMinutes()
                .toFormatter()

        /**
         * The pattern pads the distance to at least six integer digits and prints no fraction, so
         * 384400.2 becomes "384400 Km"; US symbols keep the output the same on every device
         * locale.
         */
        private val kmFormat: NumberFormat = DecimalFormat("000000' Km'", DecimalFormatSymbols.getInstance(Locale.US))

        /**
         * Receives the illumination fraction times 100 and always prints two decimals, so a
         * fraction of 0.4567 becomes "45.67 %".
         */
        private val percentFormat: NumberFormat = DecimalFormat("##0.00' %'", DecimalFormatSymbols.getInstance(Locale.US))

    }

    /**
     * Assigned in onCreateDialog; updateEphemeris reads it, so it must not run before the dialog
     * exists.
     */
    private lateinit var dialog: AlertDialog
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * These stay null until the dialog is shown, so updates that arrive earlier are dropped by the
     * safe calls.
     */
    private var locationText: TextView? = null
    private var gmtText: TextView? = null

    /**
     * Replaced from the settings on every resume.
     */
    private var coordinateFormat = CoordinateFormat.dms
    private var moonDrawable: ProgressArcDrawable? = null

    private lateinit var dateTimeFormat: DateFormat
    private lateinit var timeFormat: DateFormat

    /**
     * Created once and reused for each new subscription made in onResume.
     */
    private val ephemerisCallback = CursorConsumer<Ephemeris> { onEphemerisChanged(it) }
    private val timeCallback = CursorConsumer<Calendar> { onTimeChanged(it) }
    private val locationCallback = CursorConsumer<Location> { onLocationChanged(it) }

    /**
     * Kept so onPause can dispose them; each onResume replaces them with fresh subscriptions.
     */
    private var ephemerisSubscription: Subscription? = null
    private var timeSubscription: Subscription? = null
    private var locationSubscription: Subscription? = null

    private fun onTimeChanged(calendar: Calendar) {
        updateTime(calendar)
    }

    private fun onEphemerisChanged(ephemeris: Ephemeris) {
        updateEphemeris(ephemeris)
    }

    private fun onLocationChanged(location: Location) {
        updateLocation(location)
    }

    /**
     * Views are looked up here rather than in onCreateDialog because the AlertDialog inflates its
     * content view only when it is shown; refreshAll then fills them with the current values.
     */
    private fun onDialogShown(di: DialogInterface) {
        Logger2.getInstance().log("Moon dialog shown")
        locationText = dialog.findViewById(ViewIds.locationText)
        gmtText = dialog.findViewById(ViewIds.dateText)
        dialog.findViewById<View>(ViewIds.locationText)

        val soleil = dialog.findViewById<ImageView>(ViewIds.moonImage)
        soleil?.let {
            moonDrawable = ProgressArcDrawable(requireContext())
            soleil.setImageDrawable(moonDrawable)
        }

        val okAction = dialog.findViewById<Button>(android.R.id.button1)
        okAction?.setOnClickListener { v -> onCloseClicked(v) }

        val gridView = dialog.findViewById<RecyclerView>(ViewIds.moonGrid)
        gridView?.let {
            gridView.setHasFixedSize(true)
            // Two columns and four items give the two-by-two grid that ItemSpacingDecoration
            // expects.
            gridView.setLayoutManager(GridLayoutManager(requireContext(), 2))
            gridView.setAdapter(adapter)
            gridView.addItemDecoration(ItemSpacingDecoration())
        }

        refreshAll()
    }

    private inner class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        private val spacing: Int

        init {
            spacing = resources.getDimensionPixelSize(DimenIds.gridSpacing)
        }

        /**
         * Items are laid out two per row, so even positions are in the left column and get right
         * spacing, odd ones get left spacing, the first row gets bottom spacing and the second row
         * top spacing; position 3, for example, gets left and top set to spacing.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position % 2 == 0) outRect.right = spacing
            if (position % 2 == 1) outRect.left = spacing
            if (position > 1) outRect.top = spacing
            if (position < 2) outRect.bottom = spacing
        }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private inner class PlanetAdapter : RecyclerView.Adapter<PlanetAdapter.ItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(LayoutInflater.from(requireContext()).inflate(LayoutIds.moonItem, parent, false))
        }

        override fun getItemCount(): Int {
            // Stays zero until an ephemeris exists, so the grid is empty; after that there is one
            // cell per label.
            return if (ephemerisRef.get() === null) 0 else labelIds.size
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            // only the two time cells can be clicked
            holder.itemView.isClickable = position < 2

            val ephemeris = ephemerisRef.get()
            val ephemerisRecord = ephemeris?.moon()

            ephemerisRecord?.let {
                // DateValue results are printed with timeFormat, whose time zone updateTime keeps
                // matched to the current calendar; the none() sentinel is matched by identity and
                // shown as the noTime string, and the other columns already return formatted
                // strings.
                when(val text = columns[position].invoke(ephemerisRecord)) {
                    is DateValue -> {
                        holder.messageView.text = if (text === DateValue.none()) {
                            getString(StringIds.noTime)
                        } else {
                            timeFormat.format(text.millis())
                        }
                    }
                    else -> {
                        holder.messageView.text = text.toString()
                    }
                }
                holder.titleView.setText(labelIds[position])
                holder.iconView.setImageResource(iconIds[position])
            }
        }

        inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val messageView: TextView = itemView.findViewById(android.R.id.message)
            val titleView: TextView = itemView.findViewById(android.R.id.title)
            val iconView: ImageView = itemView.findViewById(android.R.id.icon)

            init {
                // clicking a time moves the app's calendar to that time
                itemView.setOnClickListener {
                    // Reads the record again at click time; only DateValue cells change the time,
                    // and the dialog closes after every click that reaches this listener.
                    val ephemeris = ephemerisRef.get()
                    val ephemerisRecord = ephemeris?.moon()

                    ephemerisRecord?.let {
                        val value = columns[adapterPosition].invoke(ephemerisRecord)

                        when(value) {
                            is DateValue -> {
                                // The calendar is built in the application's time zone and pushed
                                // into time(), which also reaches timeCallback while this fragment
                                // is subscribed.
                                val calendar = Calendar.getInstance(EphemerisApplication.timeZone().value)
                                calendar.timeInMillis = value.millis()
                                EphemerisApplication.time().onNext(calendar)
                            }
                        }
                    }

                    dismiss()
                }
            }
        }

    }

    /**
     * Applies the latest location, ephemeris and time; the ephemeris step is skipped when none
     * exists yet, and the !! requires time() to hold a value, throwing otherwise.
     */
    fun refreshAll() {
        updateLocation(EphemerisApplication.lastLocation())

        val ephemeris = ephemerisRef.get()
        ephemeris?.let {
            updateEphemeris(ephemeris)
        }
        updateTime(EphemerisApplication.time().value!!)
    }

    fun updateTime(calendar: Calendar) {
        // Both formats follow the calendar's zone, so the grid times and the header use the same
        // zone.
        dateTimeFormat.timeZone = calendar.timeZone
        timeFormat.timeZone = calendar.timeZone

        // Adds the standard and daylight offsets in milliseconds; 3600000 + 3600000 gives 7200000,
        // printed as "GMT+02:00". The sign is printed separately because the period is built from
        // the absolute value.
        val offset: Long = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)).toLong()
        gmtText?.text = dateTimeFormat.format(calendar.time) + " GMT" + (if (offset >= 0) "+" else "-") + durationFormat.print(Duration(0, abs(offset)).toPeriod())
    }

    fun updateEphemeris(ephemeris: Ephemeris) {
        // Rebinds the grid cells, which read ephemerisRef on their own.
        adapter?.notifyDataSetChanged()

        val record = ephemeris.moon()
        // Math.toDegrees converts the difference between the illumination angle and the position
        // angle, and the phase is passed along with it.
        moonDrawable?.animateArc(Math.toDegrees(record.illumination().angle() - record.position().angle()), record.illumination().phase())

        val imageView: ImageView? = dialog.findViewById(android.R.id.icon)
        imageView?.invalidate()
    }

    fun updateLocation(location: Location) {
        locationText?.text = coordinateFormat.format(location, requireContext(), false)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
        // The useLongDate resource picks the long or short date style, while the time part is
        // always short.
        dateTimeFormat = DateFormat.getDateTimeInstance(if (resources.getBoolean(BoolIds.useLongDate)) DateFormat.LONG else DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        dialog = AlertDialog.Builder(requireContext())
            .setView(LayoutIds.moonDialog)
            .create()

        adapter = PlanetAdapter()
        // Views inside the dialog are wired only once it is shown, in onDialogShown.
        dialog.setOnShowListener { dialog -> onDialogShown(dialog) }
        return dialog
    }

    public override fun onPause() {
        super.onPause()

        // Disposing on pause stops updates while the fragment is not resumed, and onResume
        // subscribes again.
        ephemerisSubscription?.dispose()
        timeSubscription?.dispose()
        locationSubscription?.dispose()
    }

    public override fun onResume() {
        super.onResume()

        // Read again on each resume, so a change of coordinate system in the settings applies when
        // the dialog returns.
        coordinateFormat = EphemerisSettings.getCoordinateSystem(requireContext())

        // Ephemeris updates are moved to the main thread before they touch the views; the time and
        // location callbacks run on whichever thread emits.
        ephemerisSubscription = EphemerisApplication.ephemerisUpdates().observeOn(AndroidSchedulers.mainThread()).subscribe(ephemerisCallback)
        timeSubscription = EphemerisApplication.time().subscribe(timeCallback)
        locationSubscription = EphemerisApplication.locationUpdates().subscribe(locationCallback)
    }

}
