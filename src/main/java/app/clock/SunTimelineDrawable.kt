/*
 * Plots sun and moon altitude over one day across the drawable's width, with a horizon line at
 * mid-height, dashed guides and a vertical line for the current time. scheduleUpdate increments
 * generation and runs computeCurves on an Rx computation thread. computeCurves samples an
 * ephemeris every pathWidth pixels and publishes into the volatile sunPath and moonPath only while
 * its captured generation is still current. On the main thread, a result of 0 copies those paths
 * into sunCurve and moonCurve and invalidates the drawable. Bounds changes after times are known,
 * and setSunTimes with a new day, recompute the curves; a same-day update only moves the time
 * marker.
 */
package app.clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.billing.ColorIds
import app.billing.DimenIds
import astro.Ephemeris
import fr.brirorio.ephemeris.EphemerisActivity
import fr.brirorio.ephemeris.EphemerisApplication
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

internal class SunTimelineDrawable(context: Context) : Drawable() {

    /**
     * Owned by this instance, so starting an update here makes only this instance's in-flight
     * computations stop.
     */
    private val generation = AtomicInteger(0)

    private val lineWidth = context.resources.getDimensionPixelSize(DimenIds.axisStroke)
    private val pathWidth = context.resources.getDimensionPixelSize(DimenIds.curveStroke)
    private val bandWidth = context.resources.getDimensionPixelSize(DimenIds.curvePadding)

    private val sunColor = context.resources.getColor(ColorIds.sun)
    private val moonColor = context.resources.getColor(ColorIds.moon)
    private val nowColor = EphemerisActivity.run { context.resolveThemeAttribute(android.R.attr.textColor) }
    private val gridColor = context.resources.getColor(ColorIds.horizon)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sunCurve = Path()
    private val moonCurve = Path()
    @Volatile private var sunPath = Path()
    @Volatile private var moonPath = Path()

    /**
     * Minutes since midnight, from 0 to 1439. While it is null, draw shows only the grid.
     */
    var nowMinutes: Int? = null
    private var sunTimes: Ephemeris? = null

    /**
     * The dashes and the gaps are each pathWidth long.
     */
    private val dashEffect = DashPathEffect(floatArrayOf(pathWidth.toFloat(), pathWidth.toFloat()), 0F)

    init {
        paint.style = Paint.Style.STROKE
        paint.color = sunColor
    }

    /**
     * The result is 0 when the paths were published, −1 when a newer update stopped the loop, and
     * negative when a newer update began after the loop finished. Only 0 makes the subscriber
     * apply the paths.
     */
    private fun computeCurves(pxPerHour: Float, width: Int, now: Int): Int {
        // This is only reached through scheduleUpdate, which setBounds and setSunTimes call only
        // once sunTimes is non-null.
        val times = sunTimes!!
        val sampleTime = times.calendar().clone() as Calendar
        // The day is moved forward and then back around zeroing the time fields, so sampleTime
        // ends at the midnight that starts the ephemeris's own day.
        sampleTime.set(Calendar.DAY_OF_YEAR, sampleTime.get(Calendar.DAY_OF_YEAR) + 1)
        sampleTime.set(Calendar.HOUR_OF_DAY, 0)
        sampleTime.set(Calendar.MINUTE, 0)
        sampleTime.set(Calendar.SECOND, 0)
        sampleTime.set(Calendar.MILLISECOND, 0)
        sampleTime.set(Calendar.DAY_OF_YEAR, sampleTime.get(Calendar.DAY_OF_YEAR) - 1)

        val midnightEph = EphemerisApplication.calculator().compute(sampleTime, times.latitude(), times.longitude())
        var sun = midnightEph.sun().position()
        var moon = midnightEph.moon().position()
        // Altitude in degrees divided by 90, times y, gives the distance from the center line. For
        // example, with height 200 and bandWidth 20, y is 90, and an altitude of 30° plots 30 px
        // above the center.
        val y = bounds.height() / 2F - bandWidth / 2F

        val sunPath = Path()
        val moonPath = Path()
        // Starting at −pathWidth makes the first pass land on x = 0, which also forces a sample.
        var i = -pathWidth
        do {
            i += pathWidth
            // Pixels become minutes through pxPerHour. With width 480, pxPerHour is 20, so i = 50
            // gives 150 minutes, or 02:30. Hours wrap modulo 24, so the right edge maps back to
            // 0:00.
            val hours = (i * 60 / pxPerHour).toInt() / 60 % 24
            val minutes = (i * 60 / pxPerHour).toInt() % 60
            // A new ephemeris is computed only when the pixel falls on a different minute from the
            // last sample, and at both ends. Pixels within the same minute reuse the previous
            // positions.
            if (i == 0 || i >= width || minutes != sampleTime.get(Calendar.MINUTE) || hours != sampleTime.get(Calendar.HOUR_OF_DAY)) {
                if (i >= width) {
                    // At the right edge the hour has wrapped to 0, so the day moves forward to
                    // sample the next midnight. Because i steps by pathWidth, the last point can
                    // lie past width.
                    sampleTime.add(Calendar.DAY_OF_YEAR, 1)
                }
                sampleTime.set(Calendar.HOUR_OF_DAY, hours)
                sampleTime.set(Calendar.MINUTE, minutes)
                val sampleEph = EphemerisApplication.calculator().compute(sampleTime, times.latitude(), times.longitude())
                sun = sampleEph.sun().position()
                moon = sampleEph.moon().position()
            }
            if (i == 0) {
                sunPath.moveTo(0F, (bounds.centerY() - Math.toDegrees(sun.altitude()) / 90 * y).toFloat())
                moonPath.moveTo(0F, (bounds.centerY() - Math.toDegrees(moon.altitude()) / 90 * y).toFloat())
            } else {
                sunPath.lineTo(i.toFloat(), (bounds.centerY() - Math.toDegrees(sun.altitude()) / 90 * y).toFloat())
                moonPath.lineTo(i.toFloat(), (bounds.centerY() - Math.toDegrees(moon.altitude()) / 90 * y).toFloat())
            }
            // A newer update has been scheduled, drop this one
            if (now != generation.get()) {
                return -1
            }
        } while (i < width)
        // The generation is checked again after the loop, so an update that began during the last
        // step does not overwrite the shared paths.
        if (now == generation.get()) {
            this.sunPath = sunPath
            this.moonPath = moonPath
        }
        return now - generation.get()
    }

    private fun scheduleUpdate() {
        val width = bounds.width()
        val pxPerHour = width / 24F
        if (width != 0 && pxPerHour != 0F) {
            generation.incrementAndGet()
            val now = generation.get()
            // Results from superseded runs still arrive on the main thread, but only a 0 result is
            // applied.
            Single.fromCallable { computeCurves(pxPerHour, width, now) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { i ->
                    if (i == 0) {
                        // The finished paths are copied into the drawing paths on the main thread,
                        // where draw also runs.
                        sunCurve.set(this.sunPath)
                        moonCurve.set(this.moonPath)
                        invalidateSelf()
                    }
                }
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    /**
     * Both setBounds overloads end here, so any resize recomputes the curves once times are known.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        if (sunTimes != null) {
            scheduleUpdate()
        }
    }

    override fun setBounds(bounds: Rect) = setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)

    fun setSunTimes(times: Ephemeris?) {
        // A null value, or one equal to the current times, is ignored. A new day needs new curves,
        // while a later time on the same day only moves the marker.
        if (times != null && times != sunTimes) {
            val hasDayChanged = times.isSameDay(sunTimes).not()
            sunTimes = times
            // For example, 14:30 gives 30 + 14 × 60 = 870.
            times.calendar().also { nowMinutes = it.get(Calendar.MINUTE) + it.get(Calendar.HOUR_OF_DAY) * 60 }
            if (hasDayChanged) {
                scheduleUpdate()
            } else {
                invalidateSelf()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // The shadow set for the curves in the previous draw would otherwise also apply to the
        // grid.
        paint.clearShadowLayer()
        paint.color = gridColor
        paint.strokeWidth = lineWidth.toFloat()
        paint.pathEffect = null
        canvas.drawLine(0F, bounds.centerY().toFloat(), bounds.width().toFloat(), bounds.centerY().toFloat(), paint)
        paint.pathEffect = dashEffect
        val q1 = bounds.centerY() - bounds.height() / 4F
        val q3 = bounds.centerY() + bounds.height() / 4F
        with(canvas) {
            drawLine(0F, q1, bounds.width().toFloat(), q1, paint)
            drawLine(0F, q3, bounds.width().toFloat(), q3, paint)
        }
        // The moon curve is drawn first, then the time marker, then the sun curve, which ends up
        // on top.
        nowMinutes?.also { minutes ->
            paint.pathEffect = null
            paint.setShadowLayer(4F, 0F, 0F, gridColor)
            paint.strokeWidth = pathWidth.toFloat()
            paint.style = Paint.Style.STROKE
            paint.color = moonColor
            canvas.drawPath(moonCurve, paint)
            // The marker's x is the fraction of the 1440-minute day times the width. For example,
            // 870 minutes on a 480 px width gives x = 290.
            val x = minutes * bounds.width() / 1440F
            paint.color = nowColor
            canvas.drawLine(x, bounds.top.toFloat(), x, bounds.bottom.toFloat(), paint)
            paint.color = sunColor
            canvas.drawPath(sunCurve, paint)
        }
    }
}
