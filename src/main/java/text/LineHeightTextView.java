package text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resource.ids.k_2;

import o.e0_2;

/**
 * Manages the default {@code lineHeight} via theme resources.
 *
 * <p>NB: Any line height attributes on this view, or on a compatible text appearance will take
 * precedence over the default line height.
 *
 * <p>When line height management is enabled in the theme, any call to {@link
 * #setTextAppearance(Context, int)} will have the line height re-managed, accordingly.
 */
public class LineHeightTextView extends e0_2 {
    /**
     * Uses the platform textViewStyle as the default style attribute.
     */
    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public static boolean isLineHeightEnabled(Context context) {
        return f7.b_2.b(context, i6.b_2.d0, true);
    }

    public static int getLineHeightResourceId(
            Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleResId) {
        final TypedArray a = theme.obtainStyledAttributes(attrs, k_2.I4, defStyleAttr, defStyleResId);
        // -1 when the attribute is absent, which callers read as no default resource.
        final int lineHeightResourceId = a.getResourceId(k_2.J4, -1);
        a.recycle();
        return lineHeightResourceId;
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // getContext() later returns the context from n7.a_2.c, not the argument passed here.
        super(n7.a_2.c(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);

        initLineHeight(attrs, defStyleAttr, /* defStyleRes= */ 0);
    }

    public static int getFirstAttrValue(Context context, TypedArray a, int... attrs) {
        int value = -1;
        // Stops at the first attribute that resolves to a non-negative value, so earlier
        // attributes take priority.
        for (int i = 0; i < attrs.length && value < 0; i++) {
            value = f7.c_2.c(context, a, attrs[i], -1);
        }
        return value;
    }

    public static boolean hasLineHeightAttr(
            Context context,
            Resources.Theme theme,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        final TypedArray a = theme.obtainStyledAttributes(attrs, k_2.I4, defStyleAttr, defStyleRes);
        final int lineHeightAttr = getFirstAttrValue(context, a, k_2.K4, k_2.L4);
        a.recycle();
        // -1 is the marker getFirstAttrValue returns when nothing resolved.
        return lineHeightAttr != -1;
    }

    /**
     * Sets the line height from the first of two attributes in the given style that resolves, and
     * otherwise leaves it unchanged.
     */
    public final void applyLineHeight(Resources.Theme theme, int textAppearanceResId) {
        final TypedArray a = theme.obtainStyledAttributes(textAppearanceResId, k_2.E4);
        final int lineHeight = getFirstAttrValue(getContext(), a, k_2.G4, k_2.H4);
        a.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    @Override
    public void setTextAppearance(Context context, int textAppearanceResId) {
        super.setTextAppearance(context, textAppearanceResId);
        // Runs after super, so this line height is the one left in effect.
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), textAppearanceResId);
        }
    }

    public final void initLineHeight(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final Context context = getContext();
        if (!isLineHeightEnabled(context)) {
            return;
        }

        final Resources.Theme theme = context.getTheme();
        if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
            // If the line height is defined in the view attributes or text appearance, let that
            // take precedence over the default lineHeight.
            return;
        }

        final int defaultLineHeightResource =
                getLineHeightResourceId(theme, attrs, defStyleAttr, defStyleRes);
        // -1 means the theme names no default, so nothing is applied.
        if (defaultLineHeightResource != -1) {
            applyLineHeight(theme, defaultLineHeightResource);
        }
    }
}
