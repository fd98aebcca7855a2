package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.billing.ColorIds;
import app.billing.DimenIds;

/**
 * 시와 분을 아날로그 바늘 형태로 표시하는 Drawable 구현체입니다.
 */
public final class ClockHandDrawable extends Drawable {
    /** 한 바퀴의 각도 */
    private static final int TIME_ANGLE_DEGREES = 360;
    /** 한 바퀴에 해당하는 시간 수 */
    private static final int HOURS_PERIOD = 12;
    /** 한 시간의 분 수 */
    private static final int MINUTES_PER_HOUR = 60;
    /** 12시 방향으로 맞추기 위한 각도 보정값 */
    private static final int ANGLE_TOP = 90;

    public boolean filled;
    public int hour;
    public int minute;
    public final int diameter;
    public final Paint paint;
    public final Path path;
    public final int fillColor;
    public final int strokeColor;

    /**
     * ClockHandDrawable 인스턴스를 생성합니다.
     *
     * @param context 클래스 동작에 사용할 Android context입니다.
     */
    public ClockHandDrawable(Context context) {
        diameter = context.getResources().getDimensionPixelSize(DimenIds.clockHandDiameter);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        fillColor = context.getResources().getColor(ColorIds.clockForeground);
        strokeColor = context.getResources().getColor(ColorIds.clockAccent);
        paint.setStrokeWidth(context.getResources().getDimensionPixelSize(DimenIds.clockHandStrokeWidth));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * setTime 동작을 수행합니다.
     *
     * @param hour 시 값입니다.
     * @param minute 분 값입니다.
     * @param filled filled 값입니다.
     */
    public final void setTime(int hour, int minute, boolean filled) {
        this.hour = hour;
        this.minute = minute;
        this.filled = filled;
        path.reset();

        // Filled hands get a longer reach. Example: diameter 40 and stroke 2 give radius 48, so
        // the hour hand is 8 long and the minute hand 12.
        float radius = diameter + (filled ? 4 * paint.getStrokeWidth() : 0.0F);

        // The hour angle includes the minute fraction. 90 is subtracted because angle 0 points
        // right on the canvas. Example: 3:30 gives 3.5 × 30 − 90 = 15 degrees.
        double radianHourAngle = Math.toRadians(
                (hour + minute / (float) MINUTES_PER_HOUR) * TIME_ANGLE_DEGREES / (float) HOURS_PERIOD - ANGLE_TOP);
        float hX = (float) (getBounds().centerX() + Math.cos(radianHourAngle) * (radius / 6f));
        float hY = (float) (getBounds().centerY() + (radius / 6f) * Math.sin(radianHourAngle));
        // Draws one polyline from the hour tip to the center to the minute tip.
        path.moveTo(hX, hY);
        path.lineTo(getBounds().centerX(), getBounds().centerY());

        // Example: minute 15 gives 90 − 90 = 0 degrees, pointing right.
        double radianMinuteAngle = Math.toRadians(minute / (double) MINUTES_PER_HOUR * TIME_ANGLE_DEGREES - ANGLE_TOP);
        float mX = (float) (getBounds().centerX() + Math.cos(radianMinuteAngle) * (radius / 4f));
        float mY = (float) (getBounds().centerY() + (radius / 4f) * Math.sin(radianMinuteAngle));
        path.lineTo(mX, mY);
        invalidateSelf();
    }

    /**
     * Drawable 내부를 Canvas에 그립니다.
     *
     * @param canvas 그리기 작업을 수행할 Canvas입니다.
     */
    @Override
    public void draw(Canvas canvas) {
        paint.setColor(fillColor);
        if (filled) {
            paint.setStyle(Paint.Style.FILL);
            // The filled disc is half a stroke wider than the outline circle. The hands are then
            // stroked over it in the accent color.
            canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), diameter / 2f + paint.getStrokeWidth() / 2, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), diameter / 2f, paint);
        }

        canvas.drawPath(path, paint);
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
     * 알파값을 설정합니다.
     *
     * @param alpha 적용할 alpha 값입니다.
     */
    @Override
    public void setAlpha(int alpha) {}

    /**
     * Drawable Bounds를 다시 계산합니다.
     *
     * @param left Drawable 영역의 left 좌표입니다.
     * @param top Drawable 영역의 top 좌표입니다.
     * @param right Drawable 영역의 right 좌표입니다.
     * @param bottom Drawable 영역의 bottom 좌표입니다.
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The path holds absolute points around the bounds center, so it is rebuilt whenever the
        // bounds change.
        super.setBounds(left, top, right, bottom);
        setTime(hour, minute, filled);
    }

    /**
     * 색상 필터를 설정합니다.
     *
     * @param colorFilter 적용할 ColorFilter입니다.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    /**
     * Drawable Bounds를 갱신합니다.
     *
     * @param bounds Drawable이 표시될 영역입니다.
     */
    @Override
    public void setBounds(Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
