/*
 * Draws a clock face made of two dashed rings with two labels curved along circles, sized by the
 * radius the base class computes in setBounds. Each draw call sets its own stroke width, color and
 * dash effect on the shared Paint before drawing. The rings come first, then each label as a
 * stroked outline, then as a fill on top.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.billing.ColorIds;
import app.billing.DimenIds;
import app.billing.StringIds;

/**
 * 점선 원과 원을 따라 배치한 레이블로 시계 눈금판을 그리는 Drawable 구현체입니다.
 */
public final class ClockFaceDrawable extends ClockBaseDrawable {
    /**
     * Paint letter spacing is measured in ems, so 0.4 adds 40% of the text size between letters.
     */
    private static final float LABEL_LETTER_SPACE = 0.4f;

    public final float dashLength;
    public final int dashColor;
    public final int textColor;
    public final String topLabel;
    public final String bottomLabel;
    public final float labelSize;
    public final float labelOffset;

    public ClockFaceDrawable(Context context) {
        super(context);
        dashLength = context.getResources().getDimensionPixelSize(DimenIds.clockDashLength);
        dashColor = context.getResources().getColor(ColorIds.clockAccent);
        textColor = context.getResources().getColor(ColorIds.clockForeground);
        topLabel = context.getResources().getString(StringIds.midnightMidday);
        bottomLabel = context.getResources().getString(StringIds.middayMidnight);
        labelSize = context.getResources().getDimensionPixelSize(DimenIds.clockLabelTextSize);
        // The outer label's distance from its circle: the label size plus this value is passed as
        // the text's vertical offset.
        labelOffset = getStrokeWidth() + context.getResources().getDimensionPixelSize(DimenIds.clockLabelOffset);
        // Butt caps keep each dash exactly dashLength long; round or square caps would stretch
        // dashes into the gaps.
        getPaint().setStrokeCap(Paint.Cap.BUTT);
        getPaint().setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        getPaint().setStrokeWidth(getStrokeWidth());
        getPaint().setColor(dashColor);
        // The first pass draws dashLength on and dashLength off in dashColor, starting at phase 0.
        getPaint().setPathEffect(new DashPathEffect(new float[] {dashLength, dashLength}, 0.0f));
        // 두 번째 반복은 점선 위상을 옮겨 첫 번째 점선의 빈 구간을 다른 색으로 채웁니다.
        for (int i = 0; i < 2; i++) {
            // The inner ring sits at half the radius, and the outer ring below at the full radius.
            // Both are pulled in by halfStrokeWidth so their strokes stay inside those radii.
            canvas.drawCircle(
                getBounds().exactCenterX(),
                getBounds().exactCenterY(),
                getRadius() / 2f - getHalfStrokeWidth(),
                getPaint()
            );
            canvas.drawCircle(
                getBounds().exactCenterX(),
                getBounds().exactCenterY(),
                getRadius() - getHalfStrokeWidth(),
                getPaint()
            );
            getPaint().setColor(textColor);
            // After the loop the Paint is left with textColor and the shifted effect; the next
            // draw resets both at the top.
            getPaint().setPathEffect(new DashPathEffect(new float[] {dashLength, dashLength}, dashLength));
        }

        // Each label is drawn twice with the same geometry: first as a stroked outline in
        // textColor, then as a dashColor fill over it, which gives outlined text. New Paint and
        // Path objects are created on every draw.
        Paint topLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topLabelPaint.setColor(textColor);
        topLabelPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        topLabelPaint.setStyle(Paint.Style.STROKE);
        topLabelPaint.setStrokeWidth(getStrokeWidth());
        topLabelPaint.setTextSize(labelSize);
        topLabelPaint.setTextAlign(Paint.Align.CENTER);
        topLabelPaint.setLetterSpacing(LABEL_LETTER_SPACE);
        String upperTopLabel = topLabel.toUpperCase();
        Path topLabelPath = new Path();
        topLabelPath.addCircle(
            getBounds().exactCenterX(),
            getBounds().exactCenterY(),
            getRadius(),
            Path.Direction.CW
        );
        // The horizontal offset πr/2 is a quarter of the circle's circumference 2πr. The centered
        // text therefore sits a quarter turn along the path. Example: r = 100 gives an offset of
        // about 157.
        canvas.drawTextOnPath(
            upperTopLabel,
            topLabelPath,
            (float) (Math.PI * getRadius() / 2f),
            labelSize + labelOffset,
            topLabelPaint
        );

        Paint bottomLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLabelPaint.setColor(textColor);
        bottomLabelPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        bottomLabelPaint.setStyle(Paint.Style.STROKE);
        bottomLabelPaint.setStrokeWidth(getStrokeWidth());
        bottomLabelPaint.setTextSize(labelSize);
        bottomLabelPaint.setTextAlign(Paint.Align.CENTER);
        bottomLabelPaint.setLetterSpacing(LABEL_LETTER_SPACE);
        String upperBottomLabel = bottomLabel.toUpperCase();
        Path bottomLabelPath = new Path();
        bottomLabelPath.addCircle(
            getBounds().exactCenterX(),
            getBounds().exactCenterY(),
            getRadius() / 2f,
            Path.Direction.CW
        );
        // The inner label follows the half-radius circle with a quarter of that circle's
        // circumference as its offset, and a vertical offset of 0 keeps it on the circle.
        canvas.drawTextOnPath(
            upperBottomLabel,
            bottomLabelPath,
            (float) (Math.PI * getRadius() / 2f / 2f),
            0f,
            bottomLabelPaint
        );

        Paint topLabelTextFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topLabelTextFillPaint.setColor(dashColor);
        topLabelTextFillPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        topLabelTextFillPaint.setStyle(Paint.Style.FILL);
        topLabelTextFillPaint.setTextSize(labelSize);
        topLabelTextFillPaint.setTextAlign(Paint.Align.CENTER);
        topLabelTextFillPaint.setLetterSpacing(LABEL_LETTER_SPACE);
        String upperTopLabelTextFillLabel = topLabel.toUpperCase();
        Path topLabelTextFillPath = new Path();
        topLabelTextFillPath.addCircle(
            getBounds().exactCenterX(),
            getBounds().exactCenterY(),
            getRadius(),
            Path.Direction.CW
        );
        // Uses the same offsets as the outline pass so the fill lines up with it exactly.
        canvas.drawTextOnPath(
            upperTopLabelTextFillLabel,
            topLabelTextFillPath,
            (float) (Math.PI * getRadius() / 2f),
            labelSize + labelOffset,
            topLabelTextFillPaint
        );

        Paint bottomLabelTextFillFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLabelTextFillFillPaint.setColor(dashColor);
        bottomLabelTextFillFillPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        bottomLabelTextFillFillPaint.setStyle(Paint.Style.FILL);
        bottomLabelTextFillFillPaint.setTextSize(labelSize);
        bottomLabelTextFillFillPaint.setTextAlign(Paint.Align.CENTER);
        bottomLabelTextFillFillPaint.setLetterSpacing(LABEL_LETTER_SPACE);
        String upperBottomLabelTextFillLabel = bottomLabel.toUpperCase();
        Path bottomLabelTextFillPath = new Path();
        bottomLabelTextFillPath.addCircle(
            getBounds().exactCenterX(),
            getBounds().exactCenterY(),
            getRadius() / 2f,
            Path.Direction.CW
        );
        canvas.drawTextOnPath(
            upperBottomLabelTextFillLabel,
            bottomLabelTextFillPath,
            (float) (Math.PI * getRadius() / 2f / 2f),
            0f,
            bottomLabelTextFillFillPaint
        );
    }
}
