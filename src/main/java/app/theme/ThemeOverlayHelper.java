/*
 * Builds a themed Context for a view from its attributes. A wrapper theme id is read through the
 * style attributes, and the context is wrapped with that theme unless it is already a wrapper with
 * the same id. A theme overlay taken from android:theme, or from themeOverlay when that is unset,
 * is then applied on top of the wrapper's theme.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resource.ids.AttrIds;

import m.ThemeContextWrapper;

public abstract class ThemeOverlayHelper {

  /** 테마와 테마 오버레이 ID를 읽는 attribute 배열 */
  public static final int[] themeAttrs = {
    android.R.attr.theme, AttrIds.themeOverlay
  };

  /** 감쌀 테마 ID를 읽는 attribute 배열 */
  public static final int[] styleAttrs = {AttrIds.wrapperTheme};

  public static int getThemeOverlayId(Context context, AttributeSet attrs) {
    TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
    int themeId = themeArray.getResourceId(0, 0);
    int themeOverlayId = themeArray.getResourceId(1, 0);
    themeArray.recycle();
    // android:theme wins; themeOverlay is used only when no theme id was found.
    if (themeId == 0) {
      themeId = themeOverlayId;
    }
    return themeId;
  }

  public static int getStyleAttrId(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    TypedArray styleArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
    int styleAttrId = styleArray.getResourceId(0, 0);
    styleArray.recycle();
    return styleAttrId;
  }

  public static Context createThemedContext(
          Context context,
          AttributeSet attrs,
          int defStyleAttr,
          int defStyleRes) {
    int styleAttrId = getStyleAttrId(context, attrs, defStyleAttr, defStyleRes);

    boolean createdContextWrapper =
            context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).getThemeResId() == styleAttrId;

    // Returns the original context when there is no wrapper theme, or when it already wraps this
    // exact theme, so the same theme is not wrapped twice.
    if (styleAttrId == 0 || createdContextWrapper) {
      return context;
    }

    Context themedContext = new ThemeContextWrapper(context, styleAttrId);

    // The overlay id is read from the original context, not the wrapper.
    int themeOverlayId = getThemeOverlayId(context, attrs);

    if (themeOverlayId != 0) {
      // Passing true for force lets the overlay's values replace ones the wrapper theme already
      // defines.
      themedContext.getTheme().applyStyle(themeOverlayId, true);
    }
    return themedContext;
  }
}
