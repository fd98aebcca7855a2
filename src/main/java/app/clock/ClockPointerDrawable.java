package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.resource.ids.DimenIds;

import app.billing.ColorIds;

/**
 * 회전하는 시계 포인터 또는 네 방향 눈금을 그리는 Drawable 구현체입니다.
 */
public final class ClockPointerDrawable extends Drawable {
    /** 눈금 사이의 각도 */
    private static final int TICK_INTERVAL = 90;

    public float angle;
    public boolean drawTicks;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float tipOffset;
    public final Path path;

    /**
     * ClockPointerDrawable의 인스턴스를 생성합니다.
     *
     * @param context 클래스 동작에 사용할 Android context입니다.
     */
    public ClockPointerDrawable(Context context) {
        // Example: outer 48 and inner 24 give (48 − 24) × 0.42 / 2 = 5.04.
        tipOffset =
            (float) ((context.getResources().getDimensionPixelSize(DimenIds.pointerOuterSize)
                - context.getResources().getDimensionPixelSize(DimenIds.pointerInnerSize)) * 0.42 / 2);
        path = new Path();
        paint.setColor(context.getResources().getColor(ColorIds.clockForeground));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(app.billing.DimenIds.clockPointerStrokeWidth));
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * setAngle 동작을 수행합니다.
     *
     * @param angle 회전 각도 값입니다.
     */
    public final void setAngle(float angle) {
        this.angle = angle;
        invalidateSelf();
    }

    /**
     * Drawable 내부를 Canvas에 그립니다.
     *
     * @param canvas 그리기 작업을 수행할 Canvas입니다.
     */
    @Override
    public void draw(Canvas canvas) {
        // Angle 90 needs no rotation; larger angles turn the canvas counterclockwise.
        canvas.save();
        canvas.rotate(90 - angle, getBounds().exactCenterX(), getBounds().exactCenterY());
        if (drawTicks) {
            for (int degrees = 0; degrees < 360; degrees += TICK_INTERVAL) {
                // Rotations add up: 0, 90, 180 and 270 give totals of 0, 90, 270 and 540 (that is,
                // 180). This still draws one tick per quarter.
                canvas.rotate(degrees, getBounds().exactCenterX(), getBounds().exactCenterY());

                // Each tick runs from tipOffset to one stroke width in from getBounds().bottom.
                canvas.drawLine(
                    getBounds().exactCenterX(),
                    getBounds().bottom - tipOffset,
                    getBounds().exactCenterX(),
                    getBounds().bottom - paint.getStrokeWidth(),
                    paint
                );
            }
        } else {
            // The path is drawn only when ticks are off.
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    /**
     * 현재 Drawable의 투명 영역 성격을 반환합니다.
     *
     * @return 동작 처리 결과입니다.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Drawable Bounds를 다시 계산합니다.
     *
     * @param bounds Drawable이 표시될 영역입니다.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        // The path is built only here, so the pointer draws nothing until bounds have been set.
        path.reset();
        path.moveTo(bounds.left + tipOffset, bounds.exactCenterY());
        path.lineTo(bounds.left, bounds.exactCenterY() - tipOffset / 2f);
        path.lineTo(bounds.left, bounds.exactCenterY() + tipOffset / 2f);
        path.close();
        Path circle = new Path();
        circle.addCircle(
            bounds.exactCenterX(),
            bounds.exactCenterY(),
            bounds.width() / 2f - paint.getStrokeWidth(),
            Path.Direction.CCW
        );
        // The shape is clipped to a circle one stroke width inside the bounds, so the stroked
        // outline stays within them.
        path.op(circle, Path.Op.INTERSECT);
    }

    /**
     * 알파값을 설정합니다.
     *
     * @param alpha 적용할 alpha 값입니다.
     */
    @Override
    public void setAlpha(int alpha) {}

    /**
     * 색상 필터를 설정합니다.
     *
     * @param colorFilter 적용할 ColorFilter입니다.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {}
}
