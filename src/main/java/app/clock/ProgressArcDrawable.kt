/*
 * Drawable that paints a circular progress shape: a disc in track colour, a progress-coloured path
 * rotated by startAngle degrees and a track-coloured mask path over it. animateArc builds the arc
 * and mask paths on Dispatchers.Default and applies them on the main thread, and a generation
 * counter drops results from superseded calls. setBounds rebuilds the circular clip and redraws
 * the last requested arc for the new size.
 */
package app.clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing.ColorIds

class ProgressArcDrawable(
    context: Context
) : Drawable() {
    private var startAngle: Double? = null
    // The angles last asked for, and the request they belong to: an older request's paths are dropped.
    private var requested: Pair<Double, Double>? = null
    /**
     * Bumped once per animateArc call; a background build is applied only if its number is still
     * the latest.
     */
    private val generation = AtomicInteger(0)
    private val progressColor = context.resources.getColor(ColorIds.arcProgress)
    private val trackColor = context.resources.getColor(ColorIds.arcTrack)

    private var maskPath: Path? = null
    private var arcPath: Path? = null
    private var clipPath: Path? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun draw(canvas: Canvas) {
        // Nothing is drawn until the first build has been applied.
        if (startAngle == null || maskPath == null || arcPath == null) {
            return
        }

        canvas.save()
        canvas.clipPath(clipPath!!)
        canvas.drawColor(trackColor)

        // Canvas.rotate takes degrees; the extra -90 turns the shape a quarter turn
        // counterclockwise before startAngle is applied, about the bounds' centre.
        canvas.rotate(-90f - startAngle!!.toFloat(), bounds.exactCenterX(), bounds.exactCenterY())
        paint.color = progressColor
        paint.style = Paint.Style.FILL
        canvas.drawPath(arcPath!!, paint)

        // The mask is painted over the progress path in track colour, so only the part of arcPath
        // outside the mask shows as progress.
        paint.color = trackColor
        canvas.drawPath(maskPath!!, paint)
        canvas.restore()
    }

    fun animateArc(startAngle: Double, endAngle: Double) {
        // Paths are built off the main thread, then applied on the main thread.
        requested = Pair(startAngle, endAngle)
        val now = generation.incrementAndGet()
        CoroutineScope(Dispatchers.Default).launch {
            var endAngle = endAngle
            val maskPath = Path()
            val arcPath = Path()
            arcPath.addCircle(
                bounds.exactCenterX(),
                bounds.exactCenterY(),
                bounds.width() / 2f,
                Path.Direction.CW
            )
            // endAngle is a fraction: 0 and 1 get a mask covering the whole disc, and 0.5 adds no
            // mask.
            when (endAngle) {
                0.0, 1.0 -> maskPath.addCircle(
                    bounds.exactCenterX(),
                    bounds.exactCenterY(),
                    bounds.width() / 2f,
                    Path.Direction.CW
                )

                0.5 -> {}
                else -> {
                    // The value is folded into [0, 0.5].
                    if (endAngle > 0.5) {
                        endAngle = 1 - endAngle
                    }
                    // Near 0.25, b is about 0, so sin(2 * angle) is about 0 and c would blow up;
                    // the left half rectangle takes the place of that huge circle.
                    if (abs(0.25 - endAngle) < 0.005) {
                        maskPath.addRect(
                            bounds.left.toFloat(),
                            bounds.top.toFloat(),
                            bounds.exactCenterX(),
                            bounds.bottom.toFloat(),
                            Path.Direction.CW
                        )
                    } else {
                        // Example with 200 by 200 bounds and endAngle 0.1: b = 200 * 0.15 / 0.5 =
                        // 60, angle = atan2(60, 100) ≈ 0.540, c = 100 / sin(1.080) ≈ 113.4, so the
                        // circle centre is at x ≈ 100 - 53.4 = 46.6 with radius 113.4. It passes
                        // through the top and bottom of the disc and meets the centre line at x =
                        // 160, centreX + b.
                        val b = bounds.width() * (0.25 - endAngle) / 0.5
                        val angle = atan2(b, bounds.height() / 2.0)
                        // height / 2 is integer division before the sin division.
                        val c = (bounds.height() / 2) / sin(2 * angle)
                        maskPath.addCircle(
                            bounds.centerX()
                                .toFloat() - (c - b).toFloat(), bounds.exactCenterY(), abs(c)
                                .toFloat(), Path.Direction.CW
                        )
                        // When endAngle is above 0.25, b, angle and c are negative and the circle
                        // lies on the right; it becomes the progress path and the mask is left
                        // empty. With the example bounds and 0.4, the centre is at x ≈ 153.4 and
                        // the circle's left edge is at 40.
                        if (c < 0) {
                            arcPath.reset()
                            arcPath.addPath(maskPath)
                            maskPath.reset()
                        }
                        // Cutting the mask to the clip disc keeps it from painting outside the
                        // circle.
                        if (null != clipPath) {
                            maskPath.op(clipPath!!, Path.Op.INTERSECT)
                        }
                    }
                }
            }
            // All three fields are set together on the main thread, so draw never mixes paths from
            // different calls.
            CoroutineScope(Dispatchers.Main).launch {
                if (now != generation.get()) {
                    return@launch
                }
                this@ProgressArcDrawable.arcPath = arcPath
                this@ProgressArcDrawable.maskPath = maskPath
                this@ProgressArcDrawable.startAngle = startAngle
                invalidateSelf()
            }
        }
    }

    /**
     * The clip disc depends only on the bounds, so it is rebuilt here instead of in animateArc.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        val clipPath = Path()
        clipPath.addCircle(
            bounds.exactCenterX(),
            bounds.exactCenterY(),
            bounds.width() / 2f,
            Path.Direction.CW
        )
        this.clipPath = clipPath
        // An arc already asked for is rebuilt so its paths match the new size.
        requested?.let { animateArc(it.first, it.second) }
    }

    /**
     * Routes Rect updates through the four-argument overload, so the clip rebuild and arc redraw
     * happen either way.
     */
    override fun setBounds(bounds: Rect) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun getOpacity(): Int {
        return 0
    }

    /**
     * Alpha and colour filters are ignored; draw always uses the two resource colours.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    companion object {
        internal val instanceCount = AtomicInteger(0)
    }
}
