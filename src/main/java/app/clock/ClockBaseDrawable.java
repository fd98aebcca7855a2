/*
 * Shared base for the clock drawables. It reads the size resources once in the constructor and
 * keeps one anti-aliased Paint for subclasses. It recomputes radius whenever bounds are set. Alpha
 * and color filter calls are ignored.
 */
package app.clock;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.billing.DimenIds;

import kotlin.ranges.RangesKt;

/**
 * 시계 Drawable이 공유하는 크기 값과 Paint를 보관하는 기반 클래스입니다.
 */
public abstract class ClockBaseDrawable extends Drawable {
    /**
     * Half of the smaller bound minus edgeInset, and 0 until bounds are first set. Example: bounds
     * 200x160 with edgeInset 8 give 80 - 8 = 72.
     */
    public float radius;
    public final float edgeInset;
    public final float strokeWidth;
    public final float lineLength;
    public final float secondaryStrokeWidth;
    public final float halfStrokeWidth;
    public final Paint paint;

    public ClockBaseDrawable(Context context) {
        edgeInset = context.getResources().getDimensionPixelSize(DimenIds.clockEdgeInset);
        strokeWidth = context.getResources().getDimensionPixelSize(DimenIds.clockStrokeWidth);
        lineLength = context.getResources().getDimensionPixelSize(DimenIds.clockLineLength);
        secondaryStrokeWidth = context.getResources().getDimensionPixelSize(DimenIds.clockSecondaryStrokeWidth);
        // Half of the wider of the two strokes. Insetting circles by this keeps either stroke
        // inside the radius. Example: widths 4 and 6 give 3.
        halfStrokeWidth = RangesKt.coerceAtLeast(strokeWidth, secondaryStrokeWidth) / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final float getSecondaryStrokeWidth() {
        return secondaryStrokeWidth;
    }

    public final float getLineLength() {
        return lineLength;
    }

    public final float getHalfStrokeWidth() {
        return halfStrokeWidth;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final float getRadius() {
        return radius;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Reads getBounds after super has stored the new bounds.
        radius = Math.min(getBounds().width(), getBounds().height()) / 2f - edgeInset;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public void setBounds(Rect bounds) {
        // Routes the Rect overload through the four-int version, so radius is recomputed on both
        // paths.
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
