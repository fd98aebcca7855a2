// Stand-in for the DotsIndicator view of com.tbuonomo:dotsindicator (its published POM cannot be resolved
// from Maven Central alone): a row of dots, one per page of a ViewPager2, the current one highlighted.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Draws a circle per page of the attached pager, dark gray for the current one; unlike the
 * library's view, it reads no styling attributes and neither animates nor responds to taps.
 */
public class DotsIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 pager) {
        this.pager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        setMeasuredDimension(resolveSize(count * size * 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        float radius = getHeight() / 4f;
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            paint.setColor(i == pager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(getHeight() * (i + 0.5f) * 2 - getHeight() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
