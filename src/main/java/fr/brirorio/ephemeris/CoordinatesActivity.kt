/*
 * Base for screens whose toolbar shows the current time as its title and the current location as
 * its subtitle. While the activity is resumed, it subscribes to the application's location and
 * time streams and writes each emission into the action bar. onPause disposes both subscriptions
 * and stops the location job. The subtitle is wrapped in a clickable span, and
 * SpanTouchMovementMethod, installed on the toolbar's text views in onPostCreate, tracks touches
 * on it; a tap opens the coordinate dialog, whose callbacks store a manual location or a new
 * coordinate format. A preference listener, registered from onStart to onStop, redraws the
 * subtitle when the format preference changes.
 */
package fr.brirorio.ephemeris

import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.preference.PreferenceManager
import app.billing.BoolIds
import app.billing.ColorIds
import app.billing.StringIds
import app.billing.ViewIds
import app.coordinate.CoordinateDialogFragment
import app.coordinate.CoordinateFormat
import coordinate.CoordinateStrings
import io.reactivex.functions.Consumer as CursorConsumer
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import app.location.LocationExecution
import app.location.LocationFetcher
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable as Subscription
import timezone.TimezoneType as TimeZoneMode

abstract class CoordinatesActivity : BaseActivity(), CoordinateDialogFragment.Listener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Built in onCreate; its time zone is reset on every title update to match the Calendar that
     * was emitted.
     */
    private lateinit var dateFormat: DateFormat

    /**
     * Both subscriptions are set in onResume and disposed in onPause, so updates reach the toolbar
     * only while the activity is resumed.
     */
    private var locationSubscription: Subscription? = null
    private var timeSubscription: Subscription? = null

    /**
     * Also called directly from onSharedPreferenceChanged to redraw the subtitle with the last
     * known location.
     */
    private val locationConsumer: CursorConsumer<Location> = CursorConsumer { location ->
        updateLocationSubtitle(this@CoordinatesActivity, location)
    }

    private val timeConsumer: CursorConsumer<Calendar> = CursorConsumer { lastCalendar ->
        updateActionBarTitle(this@CoordinatesActivity, lastCalendar)
    }

    /**
     * Stopped in onPause and whenever a real location reaches updateLocationSubtitle.
     */
    var job: LocationExecution? = null

    /**
     * Replaced from the settings in onResume and whenever the pref_coordinates preference changes;
     * dms applies only until then.
     */
    private var coordinatesFormat: CoordinateFormat = CoordinateFormat.dms

    companion object {

        /**
         * Prints the zone offset as zero-padded hours and minutes, so a period of 5 h 30 min
         * becomes 05:30; the caller adds the sign.
         */
        private val durationFormatter: PeriodFormatter = PeriodFormatterBuilder()
            .printZeroAlways().minimumPrintedDigits(2).appendHours()
            .appendSeparator(":").minimumPrintedDigits(2).appendMinutes()
            .toFormatter()

        internal fun updateActionBarTitle(activity: CoordinatesActivity, lastCalendar: Calendar) {
            activity.dateFormat.timeZone = lastCalendar.timeZone
            // Raw offset plus daylight-saving offset, in milliseconds. For example, 3,600,000 +
            // 3,600,000 = 7,200,000 ms prints as +02:00, while a zone 3 h 30 min west gives
            // -12,600,000 and prints -03:30.
            val offset = lastCalendar[Calendar.ZONE_OFFSET] + lastCalendar[Calendar.DST_OFFSET].toLong()
            // The title is the formatted date and time followed either by the literal UTC, when
            // the timezone setting is utc, or by the signed offset; an offset of zero gets a plus
            // sign.
            activity.supportActionBar?.setTitle(
                "${activity.dateFormat.format(lastCalendar.time)} ${
                    when (EphemerisSettings.getTimezoneType(activity)) {
                        TimeZoneMode.utc -> "UTC"
                        else -> (if (offset >= 0) "+" else "-") + durationFormatter.print(Duration(0, abs(offset)).toPeriod())
                    }
                }"
            )
        }

        internal fun updateLocationSubtitle(activity: CoordinatesActivity, location: Location) {
            // Only a location that LocationFetcher accepts as real gets formatted coordinates; any
            // other location shows the no_location text.
            val subtitle: CharSequence = if (LocationFetcher.isRealLocation(location)) {
                // When the format yields null, the menu_twenty_third string is shown instead.
                val coordinates = activity.coordinatesFormat.formatCoordinates(location.latitude, location.longitude, activity)
                    ?: activity.getString(CoordinateStrings.menu_twenty_third)
                // A real fix ends the running location job.
                activity.job?.stop()
                coordinates
            } else {
                activity.getString(StringIds.no_location)
            }
            activity.supportActionBar?.setSubtitle(
                SpannableStringBuilder()
                    .append(subtitle)
                    .apply {
                        // The span covers the whole subtitle in both cases, so a tap opens the
                        // coordinate dialog even over the no_location text, using that location's
                        // latitude and longitude.
                        setSpan(activity.CoordinateSpan(activity, location), 0, subtitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
            )
            // Rebuilds the options menu after each location update.
            activity.invalidateOptionsMenu()
        }

    }

    /**
     * Click span that paints a background while pressed; SpanTouchMovementMethod drives its
     * pressed state.
     */
    inner abstract class SelectableSpan : ClickableSpan() {

        private var pressed = false
        /**
         * Zero is a fully transparent background, used while the span is not pressed.
         */
        private var normalColor = 0
        /**
         * Default color of the color_support state list, read through AppCompatResources below API
         * 23, where the themed getter is not available.
         */
        private val pressedColor =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) resources.getColorStateList(ColorIds.color_support, theme) else AppCompatResources.getColorStateList(this@CoordinatesActivity, ColorIds.color_support))
                .defaultColor

        // ClickableSpan
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            // Runs each time the span is drawn, so the background follows the last value given to
            // setPressed; the underline is forced on in both states.
            textPaint.bgColor = if (pressed) pressedColor else normalColor
            textPaint.isUnderlineText = true
        }

        fun setPressed(pressed: Boolean) {
            this.pressed = pressed
        }

    }

    /**
     * Keeps the location it was built with, so a click reports the coordinates shown at that time
     * rather than later ones.
     */
    inner class CoordinateSpan(private val activity: CoordinatesActivity, private val location: Location) : SelectableSpan() {

        override fun onClick(widget: View) {
            // The tag lookup keeps repeated taps from stacking dialogs; the dialog opens with the
            // current format and allows both a format change and editing.
            if (activity.supportFragmentManager.findFragmentByTag("CoordinateDialogFragment.TAG") == null) {
                activity.supportFragmentManager.beginTransaction()
                    .add(
                        CoordinateDialogFragment.newInstance(
                            location.latitude,
                            location.longitude,
                            activity.coordinatesFormat,
                            allowFormatChange = true,
                            allowEdit = true,
                        ),
                        "CoordinateDialogFragment.TAG"
                    )
                    .commit()
            }
        }

    }

    /**
     * Movement method that presses a SelectableSpan on touch-down and lets LinkMovementMethod
     * dispatch its click only when the finger lifts while that span is still active.
     */
    inner class SpanTouchMovementMethod : LinkMovementMethod() {

        private var activeSpan: SelectableSpan? = null

        /**
         * Return the span that's been touched
         */
        fun findSpanAt(textView: TextView, spannable: Spannable, motionEvent: MotionEvent): SelectableSpan? {
            var clickedSpan: SelectableSpan? = null
            // Converts view coordinates to layout coordinates: a touch at x = 50 with 10 px of
            // left padding and no scroll gives x = 40.
            var x = motionEvent.x.toInt()
            var y = motionEvent.y.toInt()

            // Remove padding and take into account textView scrolling
            x -= textView.totalPaddingLeft
            y -= textView.totalPaddingTop
            x += textView.scrollX
            y += textView.scrollY

            // A touch outside the view's bounds after this shift matches no span.
            if (x < 0 || x > textView.width ||
                y < 0 || y > textView.height
            ) {
                return null // we missed the spannable entirely
            }

            // Find the span at clicked 2D coordinates
            val layout = textView.layout
            val clickedLine = layout.getLineForVertical(y)
            val clickedChar = layout.getOffsetForHorizontal(clickedLine, x.toFloat())
            // A zero-length range returns the spans that touch the offset; only the first one
            // found is used.
            val clickedSpans = spannable.getSpans(clickedChar, clickedChar, SelectableSpan::class.java)
            if (clickedSpans.isNotEmpty() && isOffsetInSpan(clickedChar, spannable, clickedSpans[0])) {
                clickedSpan = clickedSpans[0]
            }
            return clickedSpan
        }

        fun isOffsetInSpan(offset: Int, spannable: Spannable, span: Any): Boolean {
            // The end check is inclusive, so the offset just past the span's last character still
            // counts as inside it.
            return offset >= spannable.getSpanStart(span) && offset <= spannable.getSpanEnd(span)
        }

        // LinkMovementMethod
        override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Check if we are pressing on some selectable span
                activeSpan = findSpanAt(textView, spannable, event)
                activeSpan?.apply {
                    // Marks the span pressed and selects its whole text.
                    setPressed(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(this), spannable.getSpanEnd(this))
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // If an active span is made inactive by moving, remove its coloration and reset
                findSpanAt(textView, spannable, event).let {
                    // Leaving the pressed span, even onto another span, cancels the press; a new
                    // span is picked up only at the next touch-down.
                    if (activeSpan != null && it !== activeSpan) {
                        activeSpan?.setPressed(false)
                        activeSpan = null
                        Selection.removeSelection(spannable)
                    }
                }
            } else { // any other action
                // Covers UP and CANCEL alike. The superclass is consulted only while a span is
                // still pressed, and it clicks that span on ACTION_UP.
                if (activeSpan != null) {
                    activeSpan?.setPressed(false)
                    // let LinkMovementMethod dispatch the click
                    super.onTouchEvent(textView, spannable, event)
                }
                activeSpan = null
                Selection.removeSelection(spannable)
            }
            // Every touch is consumed, whether or not it hit a span.
            return true
        }

    }

    override fun onCoordinatesParsed(location: Location, s: String?, extras: Bundle?) {
        // Tags the parsed coordinates as entered by hand before handing them to the location
        // recorder.
        location.provider = "manual"
        EphemerisApplication.locationRecorder().accept(location)
    }

    override fun onCoordinateSystemChanged(coordinateFormat: CoordinateFormat, isPremium: Boolean, s: String?, extras: Bundle?) {
        with(PreferenceManager.getDefaultSharedPreferences(this).edit()) {
            // Stored under the key that onSharedPreferenceChanged watches, which then redraws the
            // subtitle in the new format.
            putString("pref_coordinates", coordinateFormat.name)
            apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be built before onResume subscribes to the time stream; wide screens get the long
        // date style, and every screen gets a short time.
        dateFormat = DateFormat.getDateTimeInstance(
            if (resources.getBoolean(BoolIds.wide)) DateFormat.LONG else DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, where both streams are subscribed again.
        job?.stop()
        timeSubscription?.dispose()
        locationSubscription?.dispose()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        // Placeholder title and subtitle, shown until the streams emit; both are set before the
        // scan below.
        supportActionBar?.setTitle(getString(StringIds.no_location))
        supportActionBar?.setSubtitle(getString(StringIds.no_location))
        // let the spans shown in the toolbar's text views react to touches
        toolbar.children.mapNotNull { view ->
            if (view is TextView) view else null
        }.forEach {
            // Each text view gets its own instance, so press state is tracked per view.
            it.movementMethod = SpanTouchMovementMethod()
        }
    }

    override fun onResume() {
        super.onResume()
        // Read before subscribing, so the first location uses the current format.
        coordinatesFormat = EphemerisSettings.getCoordinateSystem(this)
        // Location updates are observed on the main thread, where the toolbar is changed.
        locationSubscription = EphemerisApplication.locationUpdates().observeOn(AndroidSchedulers.mainThread()).subscribe(locationConsumer)
        timeSubscription = EphemerisApplication.time().subscribe(timeConsumer)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "pref_coordinates") {
            // Rereads the format and replays the last known location through the same consumer the
            // stream uses.
            coordinatesFormat = EphemerisSettings.getCoordinateSystem(this)
            locationConsumer.accept(EphemerisApplication.lastLocation())
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop; a format change made while the activity is
        // stopped is picked up only by the reread in onResume.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
    }
}
