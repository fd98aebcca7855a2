/*
 * Keeps a MaterialButton's styling state (insets, corner radius, shape model, stroke, tints,
 * ripple color, checkable flags, elevation) and builds the drawable stack that becomes the
 * button's background. loadFromAttributes fills these fields from a TypedArray. It then either
 * passes the tints to the button's support background tint, when a background attribute is
 * present, or builds a new stack through updateBackground and createBackground. createBackground
 * stores layerDrawable and maskDrawable. getShapeDrawable and getShapeLayer reach back into that
 * stack, so the setters can change tint, stroke and shape in place without a rebuild. Once
 * backgroundOverwritten is set, updatePadding and the legacy shape path stop rebuilding the
 * background.
 */
package app.button;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import f7.MaterialResources;

import app.resource.ids.AttrIds;

import app.resource.ids.ResourceIds;

import i7.MaterialShapeDrawable;
import i7.ShapeAppearanceModel;
import i7.MaterialShapeLayer;

import v0.ViewCompat;

import z6.TintModeUtils;

import g7.MaterialBackgroundDrawable;
import g7.RippleUtils;

import m0.DrawableCompat;

import t6.MaterialColors;

/**
 * MaterialButton의 스타일 상태와 설정값을 보관하고 배경과 테두리 표현을 적용하는 지원 클래스입니다.
 */
public class MaterialButtonHelper {

  /**
   * Fixed at true, so createBackground, getShapeDrawable and setRippleColor always take their
   * RippleDrawable branch; the non-ripple branches run only if this constant is changed.
   */
  public static final boolean useRippleDrawable = true;

  /**
   * True on API 22 and below; there updateShapeAppearance rebuilds the whole background instead of
   * updating the existing layers.
   */
  public static final boolean isLegacyApi = (Build.VERSION.SDK_INT <= 22);

  public final MaterialButton button;

  public PorterDuff.Mode backgroundTintMode;

  public ColorStateList backgroundTintList;

  /**
   * Set only by applySupportBackgroundTint and never cleared in this class; while true,
   * updatePadding and the legacy branch of updateShapeAppearance leave the current background as
   * it is.
   */
  public boolean backgroundOverwritten = false;

  /**
   * Lets setCornerRadius tell an explicitly set radius of 0 apart from a radius that was never
   * set.
   */
  public boolean cornerRadiusSet = false;
  public int cornerRadius;
  public ShapeAppearanceModel shapeAppearanceModel;
  /**
   * The four insets are applied by insetDrawable around the background layers, and
   * loadFromAttributes adds them to the button padding, so content keeps its distance from the
   * visible shape.
   */
  public int insetLeft;
  public int insetTop;
  public int insetRight;
  public int insetBottom;
  public int strokeWidth;
  public ColorStateList strokeColor;

  public ColorStateList rippleColor;

  /**
   * Null until createBackground runs. With ripple it is a RippleDrawable whose layer 0 is an
   * InsetDrawable around [stroke overlay, fill]; otherwise it is a three-layer stack [stroke
   * overlay, fill, mask]. getShapeDrawable depends on exactly this layout.
   */
  public LayerDrawable layerDrawable;

  /**
   * Replaced on every createBackground call; updateMaskBounds positions it inside the insets.
   */
  public Drawable maskDrawable;

  public boolean checkable;

  /**
   * Selects the checkedStrokeColor attribute color for the stroke overlay when true, and a
   * transparent stroke when false.
   */
  public boolean checked = false;

  public boolean toggleOnClick = true;

  /**
   * Reapplied to the fill drawable after every rebuild in updateBackground, because a newly
   * created drawable starts without it.
   */
  public int elevation;

  /**
   * MaterialButtonHelper 인스턴스를 생성합니다.
   *
   * @param button Material 버튼 뷰입니다.
   * @param shapeAppearanceModel Material 버튼의 모양 정보입니다.
   */
  public MaterialButtonHelper(
      MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * checkable 버튼의 선택 상태를 설정합니다.
   *
   * @param checked checked 값입니다.
   */
  public void setChecked(boolean checked) {
    this.checked = checked;
    // Colors are refreshed even when the value did not change.
    updateDrawableColors();
  }

  /**
   * Material 버튼의 strokeColor 값을 설정합니다.
   *
   * @param strokeColor strokeColor 값입니다.
   */
  public void setStrokeColor(ColorStateList strokeColor) {
    // The comparison is by reference, so an equal but distinct ColorStateList still triggers a
    // refresh.
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;
      updateDrawableColors();
    }
  }

  /**
   * Material 버튼의 strokeWidth 값을 설정합니다.
   *
   * @param strokeWidth strokeWidth 값입니다.
   */
  public void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      updateDrawableColors();
    }
  }

  /**
   * Material 버튼의 backgroundTintList 값을 설정합니다.
   *
   * @param backgroundTintList backgroundTintList 값입니다.
   */
  public void setBackgroundTintList(ColorStateList backgroundTintList) {
    if (this.backgroundTintList != backgroundTintList) {
      this.backgroundTintList = backgroundTintList;
      // Before the first background is built there is no drawable to tint; the stored list is
      // still picked up later by createBackground.
      if (getMaterialShapeDrawable() != null) {
        DrawableCompat.setTintList(getMaterialShapeDrawable(), this.backgroundTintList);
      }
    }
  }

  /**
   * Material 버튼의 backgroundTintMode 값을 설정합니다.
   *
   * @param backgroundTintMode backgroundTintMode 값입니다.
   */
  public void setBackgroundTintMode(PorterDuff.Mode backgroundTintMode) {
    if (this.backgroundTintMode != backgroundTintMode) {
      this.backgroundTintMode = backgroundTintMode;
      // A null mode is stored but not pushed to the drawable, so the drawable keeps whatever mode
      // it already had.
      if (getMaterialShapeDrawable() != null && this.backgroundTintMode != null) {
        DrawableCompat.setTintMode(getMaterialShapeDrawable(), this.backgroundTintMode);
      }
    }
  }

  /**
   * checkable 버튼 클릭 시 선택 상태 변경 여부를 설정합니다.
   *
   * @param toggleOnClick toggleOnClick 값입니다.
   */
  public void setToggleOnClick(boolean toggleOnClick) {
    this.toggleOnClick = toggleOnClick;
  }

  /**
   * Replaces the top and bottom insets and shifts the padding by the change, so content keeps its
   * position relative to the shape. Example: padding top 10, old insetTop 6, new insetTop 4 gives
   * 10 + 4 - 6 = 8. The padding is read before the background is rebuilt, so the written values
   * are based on the padding the caller saw, not on anything the new background applies.
   */
  public final void updatePadding(int insetTop, int insetBottom) {
    int materialButtonPaddingStart = ViewCompat.getPaddingStart(button);
    int materialButtonPaddingTop = button.getPaddingTop();
    int materialButtonPaddingEnd = ViewCompat.getPaddingEnd(button);
    int materialButtonPaddingBottom = button.getPaddingBottom();
    int oldInsetTop = this.insetTop;
    int oldInsetBottom = this.insetBottom;
    this.insetBottom = insetBottom;
    this.insetTop = insetTop;
    // When the background has been overwritten, only the fields and padding change; the existing
    // background is not rebuilt with the new insets.
    if (!backgroundOverwritten) {
      updateBackground();
    }

    ViewCompat.setPaddingRelative(
        button,
        materialButtonPaddingStart,
        /* top= */ materialButtonPaddingTop + insetTop - oldInsetTop,
        materialButtonPaddingEnd,
        /* bottom= */ materialButtonPaddingBottom + insetBottom - oldInsetBottom);
  }

  /**
   * Each call builds a fresh stack. Elevation and the button's current drawable state are applied
   * afterwards, so state-dependent tint colors resolve at once instead of at the next state
   * change.
   */
  public final void updateBackground() {
    button.setInternalBackground(createBackground());
    MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable();
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setElevation(elevation);
      materialShapeDrawable.setState(button.getDrawableState());
    }
  }

  public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    // The legacy branch rebuilds from the shapeAppearanceModel field and ignores the parameter;
    // setShapeAppearance assigns that field before calling here, so both carry the same model.
    if (isLegacyApi && !backgroundOverwritten) {
      // Re-create the background and restore the padding on API 22 and below
      int materialButtonPaddingStart = ViewCompat.getPaddingStart(button);
      int materialButtonPaddingTop = button.getPaddingTop();
      int materialButtonPaddingEnd = ViewCompat.getPaddingEnd(button);
      int materialButtonPaddingBottom = button.getPaddingBottom();
      updateBackground();
      ViewCompat.setPaddingRelative(
          button,
          materialButtonPaddingStart,
          materialButtonPaddingTop,
          materialButtonPaddingEnd,
          materialButtonPaddingBottom);
    } else {
      // Otherwise apply the shape to every existing layer.
      if (getMaterialShapeDrawable() != null) {
        // Shape layers are updated in place; any layer that does not exist yet is skipped.
        getMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
      }

      if (getStrokeShapeDrawable() != null) {
        getStrokeShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
      }

      if (getShapeLayer() != null) {
        getShapeLayer().setShapeAppearanceModel(shapeAppearanceModel);
      }
    }
  }

  /**
   * The parameter order is height first, then width. Example: width 200, height 48, insets 0/6/0/6
   * give mask bounds (0, 6, 200, 42).
   */
  public void updateMaskBounds(int height, int width) {
    if (maskDrawable != null) {
      maskDrawable.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
    }
  }

  /**
   * Does nothing until a background exists. The fill always gets the configured stroke, and the
   * overlay gets the checked stroke color only while checked. The overlay check sits inside the
   * fill check, so the overlay is never updated on its own.
   */
  public final void updateDrawableColors() {
    MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable();
    MaterialShapeDrawable strokeShapeDrawable = getStrokeShapeDrawable();
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setStroke(strokeWidth, strokeColor);

      if (strokeShapeDrawable != null) {
        int strokeColors =
            checked ? MaterialColors.getColor(button, AttrIds.checkedStrokeColor) : Color.TRANSPARENT;
        strokeShapeDrawable.setStroke(strokeWidth, strokeColors);
      }
    }
  }

  /**
   * Reads the inset fields at call time; later inset changes reach the background only through a
   * rebuild.
   */
  public final InsetDrawable insetDrawable(Drawable drawable) {
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * Builds a new stack and overwrites both layerDrawable and maskDrawable. Inside the
   * LayerDrawable the stroke overlay is layer 0 and the fill is layer 1. The fill is therefore
   * drawn over the overlay, and getShapeDrawable's indices depend on this order.
   */
  public final Drawable createBackground() {
    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    shapeDrawable.initializeElevationOverlay(button.getContext());
    DrawableCompat.setTintList(shapeDrawable, backgroundTintList);
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(shapeDrawable, backgroundTintMode);
    }

    shapeDrawable.setStroke(strokeWidth, strokeColor);

    MaterialShapeDrawable strokeShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    // A transparent fill leaves only the overlay's outline visible.
    strokeShapeDrawable.setTint(Color.TRANSPARENT);
    strokeShapeDrawable.setStroke(
        strokeWidth,
        checked ? MaterialColors.getColor(button, AttrIds.checkedStrokeColor) : Color.TRANSPARENT);

    if (useRippleDrawable) {
      maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
      // An opaque white mask limits the ripple to the shape's outline.
      DrawableCompat.setTint(maskDrawable, Color.WHITE);

      // Only the content is wrapped in the insets; the mask gets its inset bounds from
      // updateMaskBounds.
      layerDrawable =
          new RippleDrawable(
              RippleUtils.sanitizeRippleDrawableColor(rippleColor),
              insetDrawable(new LayerDrawable(new Drawable[] {strokeShapeDrawable, shapeDrawable})),
              maskDrawable);

      return layerDrawable;
    } else {
      // Without ripple, the mask becomes a tinted top layer and the whole three-layer stack is
      // inset.
      maskDrawable = new MaterialBackgroundDrawable(shapeAppearanceModel);
      DrawableCompat.setTintList(
          maskDrawable,
          RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      layerDrawable =
          new LayerDrawable(new Drawable[] {strokeShapeDrawable, shapeDrawable, maskDrawable});
      return insetDrawable(layerDrawable);
    }
  }

  /**
   * Material 버튼의 cornerRadius 값을 반환합니다.
   *
   * @return cornerRadius 값입니다.
   */
  public int getCornerRadius() {
    return cornerRadius;
  }

  /**
   * Material 버튼의 insetBottom 값을 반환합니다.
   *
   * @return insetBottom 값입니다.
   */
  public int getInsetBottom() {
    return insetBottom;
  }

  /**
   * Material 버튼의 insetTop 값을 반환합니다.
   *
   * @return insetTop 값입니다.
   */
  public int getInsetTop() {
    return insetTop;
  }

  /**
   * Returns null when there are fewer than two layers. A three-layer stack returns index 2;
   * otherwise it returns index 1, which in the ripple stack is the mask.
   */
  public MaterialShapeLayer getShapeLayer() {
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
      return null;
    }

    if (layerDrawable.getNumberOfLayers() > 2) {
      return (MaterialShapeLayer) layerDrawable.getDrawable(2);
    }

    return (MaterialShapeLayer) layerDrawable.getDrawable(1);
  }

  public MaterialShapeDrawable getMaterialShapeDrawable() {
    return getShapeDrawable(/* backgroundDrawable= */ false);
  }

  /**
   * true selects layer 0 (stroke overlay) and false selects layer 1 (fill). In the ripple case the
   * path unwraps RippleDrawable layer 0, then the InsetDrawable, then the inner LayerDrawable; the
   * casts hold only for a stack built by createBackground.
   */
  public final MaterialShapeDrawable getShapeDrawable(boolean backgroundDrawable) {
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }

    if (useRippleDrawable) {
      return (MaterialShapeDrawable)
          ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
              .getDrawable(backgroundDrawable ? 0 : 1);
    } else {
      return (MaterialShapeDrawable) layerDrawable.getDrawable(backgroundDrawable ? 0 : 1);
    }
  }

  /**
   * Material 버튼의 rippleColor 값을 반환합니다.
   *
   * @return rippleColor 값입니다.
   */
  public ColorStateList getRippleColor() {
    return rippleColor;
  }

  /**
   * Material 버튼의 shapeAppearance 값을 반환합니다.
   *
   * @return shapeAppearance 값입니다.
   */
  public ShapeAppearanceModel getShapeAppearance() {
    return shapeAppearanceModel;
  }

  /**
   * Material 버튼의 strokeColor 값을 반환합니다.
   *
   * @return strokeColor 값입니다.
   */
  public ColorStateList getStrokeColor() {
    return strokeColor;
  }

  /**
   * Material 버튼의 strokeWidth 값을 반환합니다.
   *
   * @return strokeWidth 값입니다.
   */
  public int getStrokeWidth() {
    return strokeWidth;
  }

  /**
   * Material 버튼의 backgroundTintList 값을 반환합니다.
   *
   * @return backgroundTintList 값입니다.
   */
  public ColorStateList getBackgroundTintList() {
    return backgroundTintList;
  }

  /**
   * Material 버튼의 backgroundTintMode 값을 반환합니다.
   *
   * @return backgroundTintMode 값입니다.
   */
  public PorterDuff.Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  public final MaterialShapeDrawable getStrokeShapeDrawable() {
    return getShapeDrawable(/* backgroundDrawable= */ true);
  }

  public boolean isBackgroundOverwritten() {
    return backgroundOverwritten;
  }

  /**
   * Material checkable 버튼 사용 여부를 반환합니다.
   *
   * @return checkable 버튼 사용 여부입니다.
   */
  public boolean isCheckable() {
    return checkable;
  }

  /**
   * checkable 버튼 클릭 시 선택 상태 변경 여부를 반환합니다.
   *
   * @return toggleOnClick 값입니다.
   */
  public boolean isToggleOnClick() {
    return toggleOnClick;
  }

  /**
   * TypedArray에서 styleable 속성을 로드하고 화면에 표시할 스타일 정보를 적용합니다.
   *
   * @param attrs attrs 값입니다.
   */
  public void loadFromAttributes(TypedArray attrs) {
    // A missing inset attribute counts as 0.
    insetLeft = attrs.getDimensionPixelOffset(ResourceIds.buttonInsetLeft, 0);
    insetRight = attrs.getDimensionPixelOffset(ResourceIds.buttonInsetRight, 0);
    insetTop = attrs.getDimensionPixelOffset(ResourceIds.buttonInsetTop, 0);
    insetBottom = attrs.getDimensionPixelOffset(ResourceIds.buttonInsetBottom, 0);
    // The corner radius replaces the shape's corner size only when the attribute is present;
    // otherwise the shape model passed to the constructor is kept.
    if (attrs.hasValue(ResourceIds.buttonCornerRadius)) {
      cornerRadius = attrs.getDimensionPixelSize(ResourceIds.buttonCornerRadius, -1);
      setShapeAppearance(shapeAppearanceModel.withCornerSize(cornerRadius));
      cornerRadiusSet = true;
    }

    strokeWidth = attrs.getDimensionPixelSize(ResourceIds.buttonStrokeWidth, 0);
    // The raw enum value is read with -1 as its default, and SRC_IN is passed to parseTintMode as
    // the fallback mode.
    backgroundTintMode = TintModeUtils.parseTintMode(
            attrs.getInt(ResourceIds.buttonBackgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    backgroundTintList =
        MaterialResources.getColorStateList(
            button.getContext(), attrs, ResourceIds.buttonBackgroundTint);
    strokeColor =
        MaterialResources.getColorStateList(
            button.getContext(), attrs, ResourceIds.buttonStrokeColor);
    rippleColor =
        MaterialResources.getColorStateList(
            button.getContext(), attrs, ResourceIds.buttonRippleColor);
    checkable = attrs.getBoolean(ResourceIds.buttonCheckable, false);
    elevation = attrs.getDimensionPixelSize(ResourceIds.buttonElevation, 0);
    toggleOnClick = attrs.getBoolean(ResourceIds.buttonToggleOnClick, true);

    // Padding is captured before the background is set and then enlarged by the insets. Example:
    // padding 16/4/16/4 with insets 0/6/0/6 becomes 16/10/16/10.
    int materialButtonPaddingStart = ViewCompat.getPaddingStart(button);
    int materialButtonPaddingTop = button.getPaddingTop();
    int materialButtonPaddingEnd = ViewCompat.getPaddingEnd(button);
    int materialButtonPaddingBottom = button.getPaddingBottom();

    // With an explicit background attribute, no stack is built; only the support tint is applied,
    // and backgroundOverwritten becomes true.
    if (attrs.hasValue(ResourceIds.buttonBackground)) {
      applySupportBackgroundTint();
    } else {
      updateBackground();
    }

    ViewCompat.setPaddingRelative(
        button,
        materialButtonPaddingStart + insetLeft,
        materialButtonPaddingTop + insetTop,
        materialButtonPaddingEnd + insetRight,
        materialButtonPaddingBottom + insetBottom);
  }

  /**
   * Material 버튼의 backgroundColor 값을 설정합니다.
   *
   * @param color 적용할 색상 값입니다.
   */
  public void setBackgroundColor(int color) {
    // Tints the existing fill directly without storing the color, so the next rebuild goes back to
    // backgroundTintList.
    if (getMaterialShapeDrawable() != null) {
      getMaterialShapeDrawable().setTint(color);
    }
  }

  public void applySupportBackgroundTint() {
    // Setting this first makes later inset and shape changes leave the app-supplied background
    // alone.
    backgroundOverwritten = true;
    button.setSupportBackgroundTintList(backgroundTintList);
    button.setSupportBackgroundTintMode(backgroundTintMode);
  }

  /**
   * Material 버튼의 checkable 버튼 사용 여부를 설정합니다.
   *
   * @param checkable checkable 버튼 사용 여부입니다.
   */
  public void setCheckable(boolean checkable) {
    this.checkable = checkable;
  }

  /**
   * Material 버튼의 cornerRadius 값을 설정합니다.
   *
   * @param cornerRadius cornerRadius 값입니다.
   */
  public void setCornerRadius(int cornerRadius) {
    // The first call always applies, even for 0; later calls with the same radius return early.
    if (cornerRadiusSet && this.cornerRadius == cornerRadius) {
      return;
    }

    this.cornerRadius = cornerRadius;
    cornerRadiusSet = true;
    setShapeAppearance(shapeAppearanceModel.withCornerSize(cornerRadius));
  }

  /**
   * Material 버튼의 insetBottom 값을 설정합니다.
   *
   * @param insetBottom insetBottom 값입니다.
   */
  public void setInsetBottom(int insetBottom) {
    // The top inset is kept and only the bottom inset changes, through the padding-shifting path.
    updatePadding(insetTop, insetBottom);
  }

  /**
   * Material 버튼의 insetTop 값을 설정합니다.
   *
   * @param insetTop insetTop 값입니다.
   */
  public void setInsetTop(int insetTop) {
    updatePadding(insetTop, insetBottom);
  }

  /**
   * Material 버튼의 rippleColor 값을 설정합니다.
   *
   * @param rippleColor rippleColor 값입니다.
   */
  public void setRippleColor(ColorStateList rippleColor) {
    // Reference comparison. The current background is recolored in place only if its type matches
    // the active branch; otherwise the new color waits for the next createBackground.
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;

      if (useRippleDrawable && (button.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) button.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      } else if (!useRippleDrawable && (button.getBackground() instanceof MaterialBackgroundDrawable)) {
        ((MaterialBackgroundDrawable) button.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      }
    }
  }

  /**
   * Material 버튼의 shapeAppearance 값을 설정합니다.
   *
   * @param shapeAppearanceModel shapeAppearance 값입니다.
   */
  public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    // The field is stored before the update, which the legacy rebuild branch of
    // updateShapeAppearance depends on.
    this.shapeAppearanceModel = shapeAppearanceModel;
    updateShapeAppearance(shapeAppearanceModel);
  }
}
