/*
 * Keeps a frame layout square: each measure pass gives both sides the smaller of the width and
 * height its parent offers.
 */
package fr.brirorio.ephemeris.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout having a square dimension
 */
public class SquareLayout extends FrameLayout {

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Both specs become EXACTLY at the smaller size, e.g. 300 wide by 500 high gives 300 by
        // 300. An UNSPECIFIED side still counts by its size, so a zero there yields a zero square.
        heightSpec = widthSpec = View.MeasureSpec.makeMeasureSpec(Math.min(View.MeasureSpec.getSize(heightSpec), View.MeasureSpec.getSize(widthSpec)), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
