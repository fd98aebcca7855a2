/*
 * Draws a filled arrowhead with rounded joins, centered in its bounds, in the highlight color. The
 * outline is rebuilt only when the bounds change, and draw just replays it. Alpha and color-filter
 * calls are ignored, so the pointer always uses its resource color.
 */
package app.clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.billing.ColorIds
import app.billing.DimenIds
import app.resource.ids.BaseDimenIds

internal class PointerDrawable(context: Context) : Drawable() {

    private val path = Path()
    /**
     * The offset is 42% of the pointer size, truncated to whole pixels. For example, a 48 px size
     * gives 20, so the arrow spans 40 px from tip to base.
     */
    private val offset = (context.resources.getDimensionPixelOffset(BaseDimenIds.pointerSize) * 0.42).toInt()
    private val color = context.resources.getColor(ColorIds.highlight)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = context.resources.getDimensionPixelSize(DimenIds.pointerStroke).toFloat()
        color = this@PointerDrawable.color
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    @Suppress("MagicNumber")
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Resetting first keeps the previous outline from staying in the path after a resize.
        path.reset()
        // The start point sits below center by offset/1.32/2, which notches the back of the arrow.
        // With offset 20 the notch is 7.6 px below center, the tip is 20 px above it, and the base
        // corners are about 15.2 px to each side and 20 px below it.
        path.moveTo(bounds.exactCenterX(), bounds.exactCenterY() + offset / 1.32f / 2)
        path.lineTo(bounds.exactCenterX() - offset / 1.32f, bounds.exactCenterY() + offset)
        path.lineTo(bounds.exactCenterX(), bounds.exactCenterY() - offset)
        path.lineTo(bounds.exactCenterX() + offset / 1.32f, bounds.exactCenterY() + offset)
        path.close()
    }
}
