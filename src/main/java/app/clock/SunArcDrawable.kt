/*
 * Draws a sun and moon dial from an Ephemeris given to setTimes. For each of six events it rotates
 * the canvas to the event's azimuth, then draws a full-length spoke and a shorter line whose
 * length grows with altitude. The two entry arrays are matched by index: entries 0–3 are rise and
 * set events, drawn dashed, and entries 4–5 are current positions, drawn solid with a tip dot.
 * setRotation turns the whole dial, and both setters trigger a redraw.
 */
package app.clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import app.billing.ColorIds
import app.billing.DimenIds
import astro.Ephemeris
import astro.Heliometer
import astro.SolarEvent

internal class SunArcDrawable(context: Context) : ClockBaseDrawable(context) {

    companion object {
        /**
         * The order matters because draw tests the index: entries above 3 get solid lines and a
         * dot. Later entries paint over earlier ones, so the sun's current position ends up on
         * top.
         */
        private val phaseFunctions: Array<(Ephemeris) -> SolarEvent> = arrayOf(
            { it.moon().moonset() },
            { it.moon().moonrise() },
            { it.sun().eventPosition(Heliometer.SolarEventKind.sunset) },
            { it.sun().eventPosition(Heliometer.SolarEventKind.sunrise) },
            { it.moon().position() },
            { it.sun().position() },
        )
    }

    /**
     * Each color applies to the phaseFunctions entry at the same index.
     */
    private val colors = intArrayOf(
        context.resources.getColor(ColorIds.moonEvent),
        context.resources.getColor(ColorIds.moonEvent),
        context.resources.getColor(ColorIds.sunEvent),
        context.resources.getColor(ColorIds.sunEvent),
        context.resources.getColor(ColorIds.moon),
        context.resources.getColor(ColorIds.sun),
    )
    private val dotSize = context.resources.getDimensionPixelSize(DimenIds.dotSize).toFloat()
    private val nightColor = context.resources.getColor(ColorIds.horizon)
    private val dayColor = context.resources.getColor(ColorIds.highlight)
    private val dashLength = context.resources.getDimensionPixelSize(DimenIds.dashLength).toFloat()
    private var times: Ephemeris? = null
    private var rotation = 0F

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until setTimes has supplied a non-null Ephemeris.
        val times = times ?: return
        canvas.save()
        // The whole dial turns counterclockwise by the value from setRotation, around the center
        // of the bounds.
        canvas.rotate(-rotation, bounds.exactCenterX(), bounds.exactCenterY())
        for (i in phaseFunctions.indices) {
            with(phaseFunctions[i](times)) {
                // Events that are identical to SolarEvent.none() are skipped. This check runs
                // before canvas.save, so leaving early keeps save and restore balanced.
                if (this === SolarEvent.none()) {
                    return@with
                }
                paint.color = colors[i]
                // Despite its name, this value is the altitude converted from radians to degrees,
                // and both length calculations below use it.
                val adjustedAzimuth = Math.toDegrees(altitude()).toFloat()
                canvas.save()
                // The lines are drawn toward +y, so the extra 180° makes azimuth 0 point up;
                // larger azimuths then turn clockwise.
                canvas.rotate(azimuth().toFloat() + 180F, bounds.exactCenterX(), bounds.exactCenterY())
                paint.pathEffect = if (i > 3) null else DashPathEffect(floatArrayOf(dashLength, dashLength), 0F)
                // The spoke runs from the center for the larger of height and width, so it reaches
                // the edge whatever its direction.
                paint.strokeWidth = lineLength.toFloat()
                canvas.drawLine(
                    bounds.exactCenterX(),
                    bounds.exactCenterY(),
                    bounds.exactCenterX(),
                    bounds.exactCenterY() + bounds.height().coerceAtLeast(bounds.width()),
                    paint
                )
                paint.pathEffect = null
                paint.strokeWidth = secondaryStrokeWidth
                // The length maps altitude from −90° to +90° onto 0 to radius−halfStrokeWidth. For
                // example, with radius 100 and half stroke 4, an altitude of 30° gives 96 × 120 /
                // 180 = 64 px.
                canvas.drawLine(
                    bounds.exactCenterX(),
                    bounds.exactCenterY(),
                    bounds.exactCenterX(),
                    bounds.exactCenterY() + (radius - halfStrokeWidth) * (adjustedAzimuth + 90F) / 180F,
                    paint
                )

                if (i > 3) {
                    // The dot at the end of a position line shows dayColor while the body is at or
                    // above the horizon, and nightColor below it.
                    paint.color = if (altitude() >= 0) dayColor else nightColor
                    paint.strokeWidth = dotSize
                    canvas.drawPoint(
                        bounds.exactCenterX(),
                        bounds.exactCenterY() + (radius - halfStrokeWidth) * (adjustedAzimuth + 90F) / 180F,
                        paint
                    )
                }
                canvas.restore()
            }
        }
        // The hub is a secondaryStrokeWidth point in nightColor with a dotSize point in dayColor
        // drawn over it.
        paint.strokeWidth = secondaryStrokeWidth
        paint.color = nightColor
        canvas.drawPoint(bounds.exactCenterX(), bounds.exactCenterY(), paint)
        paint.strokeWidth = dotSize
        paint.color = dayColor
        canvas.drawPoint(bounds.exactCenterX(), bounds.exactCenterY(), paint)
        // This restores the outer save, removing the dial rotation.
        canvas.restore()
    }

    fun setTimes(times: Ephemeris?) {
        this.times = times
        invalidateSelf()
    }

    fun setRotation(rotation: Float) {
        this.rotation = rotation
        invalidateSelf()
    }
}
