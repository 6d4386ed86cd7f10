/*
 * Gathers unrelated static helpers and constant tables on one class, whose INSTANCE also serves as
 * a factory of fresh TreeSets and as a callback that releases Releasable objects. The colour
 * helpers work in CIE terms. linearizeChannel turns an 8-bit sRGB channel into linear 0–100
 * luminance, and labToArgb maps a Lab lightness back through XYZ, scaled by D65_WHITE_POINT, to an
 * opaque Android colour. Other helpers read a seek table from a ByteReader, build entity files
 * only for approved name prefixes, wrap SharedPreferences and Kotlin lazies, and pull string lists
 * out of JSON. No method writes to any field; every field is a static final set once when the
 * class loads.
 */
package app.util;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzbq;
import com.midavo.egy.compass.BrowserApp;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CacheHolder through create() and callback.Callback through accept(), so INSTANCE can
 * be passed wherever either interface is expected. Every other member is static and needs no
 * instance.
 */
public class MaterialUtils implements CacheHolder, callback.Callback {
    /**
     * Shared instance; the class declares no instance fields, so every copy behaves the same.
     */
    public static final MaterialUtils INSTANCE = new MaterialUtils();
    /**
     * These pools are built eagerly during class initialization. Touching any static member of
     * this class, even a constant table, therefore also constructs all three pools with the
     * arguments shown.
     */
    public static final ObjectPool OBJECT_POOL = new ObjectPool(2);
    public static final TypeArrayPool TYPE_ARRAY_POOL = new TypeArrayPool(3);
    public static final DispatcherPool DISPATCHER_POOL = new DispatcherPool(2);

    // Matrix from XYZ to cone responses and its inverse
    public static final float[][] BRADFORD_M = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    /**
     * Its rows map a cone-response vector back into XYZ. Multiplying BRADFORD_M by this matrix
     * gives the identity to about six decimals; for the first entry, 0.401288·1.8620678 +
     * 0.650173·0.38752654 + 0.051461·0.0158415 ≈ 1.0000. Editing one matrix therefore requires
     * recomputing the other.
     */
    public static final float[][] BRADFORD_M_INVERSE = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    //D65 ideal white point used as a reference
    public static final float[] D65_WHITE_POINT = {95.047F, 100.0F, 108.883F};
    // sRGB color space to XYZ transformation matrix
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
    /**
     * A kotlinx coroutines marker object that carries only its name. Code testing for it should
     * compare by reference, since no other instance equals it.
     */
    public static final kotlinx.coroutines.internal.Symbol NO_DECISION = new kotlinx.coroutines.internal.Symbol("NO_DECISION");
    /**
     * Each int array below lists attribute resource ids, mixing platform ids from android.R.attr
     * with the app's own R.attr ids. When such an array is passed to obtainStyledAttributes, each
     * attribute's index in the returned TypedArray equals its position here. Inserting or
     * reordering an entry therefore shifts every later index.
     */
    public static final int[] BOTTOM_APP_BAR_ATTRS = new int[]{android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.expanded, com.midavo.egy.compass.R.attr.liftOnScroll, com.midavo.egy.compass.R.attr.liftOnScrollColor, com.midavo.egy.compass.R.attr.liftOnScrollTargetViewId, com.midavo.egy.compass.R.attr.statusBarForeground};
    public static final int[] APP_BAR_LAYOUT_PARAMS_ATTRS = new int[]{com.midavo.egy.compass.R.attr.layout_scrollEffect, com.midavo.egy.compass.R.attr.layout_scrollFlags, com.midavo.egy.compass.R.attr.layout_scrollInterpolator};
    public static final int[] BADGE_ATTRS = new int[]{com.midavo.egy.compass.R.attr.backgroundColor, com.midavo.egy.compass.R.attr.badgeGravity, com.midavo.egy.compass.R.attr.badgeRadius, com.midavo.egy.compass.R.attr.badgeTextColor, com.midavo.egy.compass.R.attr.badgeWidePadding, com.midavo.egy.compass.R.attr.badgeWithTextRadius, com.midavo.egy.compass.R.attr.horizontalOffset, com.midavo.egy.compass.R.attr.horizontalOffsetWithText, com.midavo.egy.compass.R.attr.maxCharacterCount, com.midavo.egy.compass.R.attr.number, com.midavo.egy.compass.R.attr.verticalOffset, com.midavo.egy.compass.R.attr.verticalOffsetWithText};
    /**
     * indeterminate is the only platform attribute here and sits at index 0; the app's own
     * attributes start at index 1.
     */
    public static final int[] PROGRESS_INDICATOR_ATTRS = new int[]{android.R.attr.indeterminate, com.midavo.egy.compass.R.attr.hideAnimationBehavior, com.midavo.egy.compass.R.attr.indicatorColor, com.midavo.egy.compass.R.attr.minHideDelay, com.midavo.egy.compass.R.attr.showAnimationBehavior, com.midavo.egy.compass.R.attr.showDelay, com.midavo.egy.compass.R.attr.trackColor, com.midavo.egy.compass.R.attr.trackCornerRadius, com.midavo.egy.compass.R.attr.trackThickness};
    public static final int[] BOTTOM_APP_BAR_BOTTOM_ATTRS = {com.midavo.egy.compass.R.attr.addElevationShadow, com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.fabAlignmentMode, com.midavo.egy.compass.R.attr.fabAlignmentModeEndMargin, com.midavo.egy.compass.R
            .attr.fabAnchorMode, com.midavo.egy.compass.R.attr.fabAnimationMode, com.midavo.egy.compass.R.attr.fabCradleMargin, com.midavo.egy.compass.R.attr.fabCradleRoundedCornerRadius, com.midavo.egy.compass.R.attr.fabCradleVerticalOffset, com.midavo.egy.compass.R.attr.hideOnScroll, com.midavo.egy.compass.R.attr.menuAlignmentMode, com.midavo.egy.compass.R.attr.navigationIconTint, com.midavo.egy.compass.R.attr.paddingBottomSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingLeftSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingRightSystemWindowInsets, com.midavo.egy.compass.R.attr.removeEmbeddedFabElevation};
    public static final int[] BOTTOM_NAVIGATION_BAR_ATTRS = {android.R.attr.minHeight, com.midavo.egy.compass.R.attr.compatShadowEnabled, com.midavo.egy.compass.R.attr.itemHorizontalTranslationEnabled};
    public static final int[] BOTTOM_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.behavior_draggable, com.midavo.egy.compass.R.attr.behavior_expandedOffset, com.midavo.egy.compass.R.attr.behavior_fitToContents, com.midavo.egy.compass.R.attr.behavior_halfExpandedRatio, com.midavo.egy.compass.R.attr.behavior_hideable, com.midavo.egy.compass.R.attr.behavior_peekHeight, com.midavo.egy.compass.R.attr.behavior_saveFlags, com.midavo.egy.compass.R.attr.behavior_significantVelocityThreshold, com.midavo.egy.compass.R.attr.behavior_skipCollapsed, com.midavo.egy.compass.R.attr.gestureInsetBottomIgnored, com.midavo.egy.compass.R.attr.marginLeftSystemWindowInsets, com.midavo.egy.compass.R.attr.marginRightSystemWindowInsets, com.midavo.egy.compass.R.attr.marginTopSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingBottomSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingLeftSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingRightSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingTopSystemWindowInsets, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.shouldRemoveExpandedCorners};
    /**
     * Holds the same ids in the same order as MATERIAL_CARD_VIEW_ATTRS, so an index valid for one
     * table reads the same attribute in the other.
     */
    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight, com.midavo.egy.compass.R.attr.cardBackgroundColor, com.midavo.egy.compass.R.attr.cardCornerRadius, com.midavo.egy.compass.R.attr.cardElevation, com.midavo.egy.compass.R.attr.cardMaxElevation, com.midavo.egy.compass.R.attr.cardPreventCornerOverlap, com.midavo.egy.compass.R.attr.cardUseCompatPadding, com.midavo.egy.compass.R.attr.contentPadding, com.midavo.egy.compass.R.attr.contentPaddingBottom, com.midavo.egy.compass.R.attr.contentPaddingLeft, com.midavo.egy.compass.R.attr.contentPaddingRight, com.midavo.egy.compass.R.attr.contentPaddingTop};
    /**
     * Positions 0 to 6 are platform attributes, from textAppearance to checkable; checkedIcon at
     * index 7 is the first app-defined one.
     */
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.midavo.egy.compass.R.attr.checkedIcon, com.midavo.egy.compass.R.attr.checkedIconEnabled, com.midavo.egy.compass.R.attr.checkedIconTint, com.midavo.egy.compass.R.attr.checkedIconVisible, com.midavo.egy.compass.R.attr.chipBackgroundColor, com.midavo.egy.compass.R.attr.chipCornerRadius, com.midavo.egy.compass.R.attr.chipEndPadding, com.midavo.egy.compass.R.attr.chipIcon, com.midavo.egy.compass.R.attr.chipIconEnabled, com.midavo.egy.compass.R.attr.chipIconSize, com.midavo.egy.compass.R.attr.chipIconTint, com.midavo.egy.compass.R.attr.chipIconVisible, com.midavo.egy.compass.R.attr.chipMinHeight, com.midavo.egy.compass.R.attr.chipMinTouchTargetSize, com.midavo.egy.compass.R.attr.chipStartPadding, com.midavo.egy.compass.R.attr.chipStrokeColor, com.midavo.egy.compass.R.attr.chipStrokeWidth, com.midavo.egy.compass.R.attr.chipSurfaceColor, com.midavo.egy.compass.R.attr.closeIcon, com.midavo.egy.compass.R.attr.closeIconEnabled, com.midavo.egy.compass.R.attr.closeIconEndPadding, com.midavo.egy.compass.R.attr.closeIconSize, com.midavo.egy.compass.R.attr.closeIconStartPadding, com.midavo.egy.compass.R.attr.closeIconTint, com.midavo.egy.compass.R.attr.closeIconVisible, com.midavo.egy.compass.R.attr.ensureMinTouchTargetSize, com.midavo.egy.compass.R.attr.hideMotionSpec, com.midavo.egy.compass.R.attr.iconEndPadding, com.midavo.egy.compass.R.attr.iconStartPadding, com.midavo.egy.compass.R.attr.rippleColor, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.showMotionSpec, com.midavo.egy.compass.R.attr.textEndPadding, com.midavo.egy.compass.R.attr.textStartPadding};
    public static final int[] CHIP_GROUP_ATTRS = {com.midavo.egy.compass.R.attr.checkedChip, com.midavo.egy.compass.R.attr.chipSpacing, com.midavo.egy.compass.R.attr.chipSpacingHorizontal, com.midavo.egy.compass.R.attr.chipSpacingVertical, com.midavo.egy.compass.R.attr.selectionRequired, com.midavo.egy.compass.R.attr.singleLine, com.midavo.egy.compass.R.attr.singleSelection};
    public static final int[] CIRCULAR_PROGRESS_ATTRS = new int[]{com.midavo.egy.compass.R.attr.indicatorDirectionCircular, com.midavo.egy.compass.R.attr.indicatorInset, com.midavo.egy.compass.R.attr.indicatorSize};
    public static final int[] CLOCK_FACE_ATTRS = new int[]{com.midavo.egy.compass.R.attr.clockFaceBackgroundColor, com.midavo.egy.compass.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_ATTRS = new int[]{com.midavo.egy.compass.R.attr.clockHandColor, com.midavo.egy.compass.R.attr.materialCircleRadius, com.midavo.egy.compass.R.attr.selectorSize};
    public static final int[] COLLAPSING_TOOLBAR_ATTRS = {com.midavo.egy.compass.R.attr.collapsedTitleGravity, com.midavo.egy.compass.R.attr.collapsedTitleTextAppearance, com.midavo.egy.compass.R.attr
            .collapsedTitleTextColor, com.midavo.egy.compass.R.attr.contentScrim, com.midavo.egy.compass.R.attr.expandedTitleGravity, com.midavo.egy.compass.R.attr.expandedTitleMargin, com.midavo.egy.compass.R.attr.expandedTitleMarginBottom, com.midavo.egy.compass.R.attr.expandedTitleMarginEnd, com.midavo.egy.compass.R.attr.expandedTitleMarginStart, com.midavo.egy.compass.R.attr.expandedTitleMarginTop, com.midavo.egy.compass.R.attr.expandedTitleTextAppearance, com.midavo.egy.compass.R.attr.expandedTitleTextColor, com.midavo.egy.compass.R.attr.extraMultilineHeightEnabled, com.midavo.egy.compass.R.attr.forceApplySystemWindowInsetTop, com.midavo.egy.compass.R.attr.maxLines, com.midavo.egy.compass.R.attr.scrimAnimationDuration, com.midavo.egy.compass.R.attr.scrimVisibleHeightTrigger, com.midavo.egy.compass.R.attr.statusBarScrim, com.midavo.egy.compass.R.attr.title, com.midavo.egy.compass.R.attr.titleCollapseMode, com.midavo.egy.compass.R.attr.titleEnabled, com.midavo.egy.compass.R.attr.titlePositionInterpolator, com.midavo.egy.compass.R.attr.titleTextEllipsize, com.midavo.egy.compass.R.attr.toolbarId};
    public static final int[] COLLAPSING_TOOLBAR_PARAMS_ATTRS = new int[]{com.midavo.egy.compass.R.attr.layout_collapseMode, com.midavo.egy.compass.R.attr.layout_collapseParallaxMultiplier};
    public static final int[] EXTENDED_FAB_ATTRS = {com.midavo.egy.compass.R.attr.collapsedSize, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.extendMotionSpec, com.midavo.egy.compass.R.attr.extendStrategy, com.midavo.egy.compass.R.attr.hideMotionSpec, com.midavo.egy.compass.R.attr.showMotionSpec, com.midavo.egy.compass.R.attr.shrinkMotionSpec};
    public static final int[] EXTENDED_FAB_BEHAVIOR_ATTRS = new int[]{com.midavo.egy.compass.R.attr.behavior_autoHide, com.midavo.egy.compass.R.attr.behavior_autoShrink};
    public static final int[] FAB_ATTRS = {android.R.attr.enabled, com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.backgroundTintMode, com.midavo.egy.compass.R.attr.borderWidth, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.ensureMinTouchTargetSize, com.midavo.egy.compass.R.attr.fabCustomSize, com.midavo.egy.compass.R.attr.fabSize, com.midavo.egy.compass.R.attr.hideMotionSpec, com.midavo.egy.compass.R.attr.hoveredFocusedTranslationZ, com.midavo.egy.compass.R.attr.maxImageSize, com.midavo.egy.compass.R.attr.pressedTranslationZ, com.midavo.egy.compass.R.attr.rippleColor, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.showMotionSpec, com.midavo.egy.compass.R.attr.useCompatPadding};
    /**
     * Holds only behavior_autoHide, which is also the first entry of EXTENDED_FAB_BEHAVIOR_ATTRS,
     * so index 0 means the same attribute in both tables.
     */
    public static final int[] FAB_BEHAVIOR_ATTRS = new int[]{com.midavo.egy.compass.R.attr.behavior_autoHide};
    public static final int[] FLOW_LAYOUT_ATTRS = new int[]{com.midavo.egy.compass.R.attr.itemSpacing, com.midavo.egy.compass.R.attr.lineSpacing};
    public static final int[] FOREGROUND_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.midavo.egy.compass.R.attr.foregroundInsidePadding};
    public static final int[] COORDINATOR_LAYOUT_ATTRS = new int[]{com.midavo.egy.compass.R.attr.keylines, com.midavo.egy.compass.R.attr.statusBarBackground};
    /**
     * layout_gravity comes from the platform namespace at index 0; the anchor, behavior, inset and
     * keyline attributes follow from index 1.
     */
    public static final int[] COORDINATOR_LAYOUT_CHILD_ATTRS = {android.R.attr.layout_gravity, com.midavo.egy.compass.R.attr.layout_anchor, com.midavo.egy.compass.R.attr.layout_anchorGravity, com.midavo.egy.compass.R.attr.layout_behavior, com.midavo.egy.compass.R.attr.layout_dodgeInsetEdges, com.midavo.egy.compass.R.attr.layout_insetEdge, com.midavo.egy.compass.R.attr.layout_keyline};
    /**
     * Holds the same seven inset attributes, in the same order, that BOTTOM_SHEET_ATTRS holds at
     * positions 14 to 20. Here they sit at 0 to 6, so indexes are not interchangeable between the
     * two tables.
     */
    public static final int[] INSETS_ATTRS = {com.midavo.egy.compass.R.attr.marginLeftSystemWindowInsets, com.midavo.egy.compass.R.attr.marginRightSystemWindowInsets, com.midavo.egy.compass.R.attr.marginTopSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingBottomSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingLeftSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingRightSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingTopSystemWindowInsets};
    public static final int[] LINEAR_PROGRESS_ATTRS = {com.midavo.egy.compass.R.attr.indeterminateAnimationType, com.midavo.egy.compass.R.attr.indicatorDirectionLinear};
    public static final int[] MATERIAL_BACKGROUND_INSETS_ATTRS = {com.midavo.egy.compass.R.attr.backgroundInsetBottom, com.midavo.egy.compass.R.attr.backgroundInsetEnd, com.midavo.egy.compass.R.attr.backgroundInsetStart, com.midavo.egy.compass.R.attr.backgroundInsetTop};
    public static final int[] EXPOSED_DROPDOWN_ATTRS = {android.R.attr.inputType, android.R.attr.popupElevation, com.midavo.egy.compass.R.attr.simpleItemLayout, com.midavo.egy.compass.R.attr.simpleItemSelectedColor, com.midavo.egy.compass.R.attr.simpleItemSelectedRippleColor, com.midavo.egy.compass.R.attr.simpleItems};
    /**
     * The four inset attributes occupy positions 1 to 4, between background at 0 and checkable at
     * 5; backgroundTint at index 6 is the first app-defined entry.
     */
    public static final int[] MATERIAL_BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.backgroundTintMode, com.midavo.egy.compass.R.attr.cornerRadius, com.midavo.egy.compass
            .R.attr.elevation, com.midavo.egy.compass.R.attr.icon, com.midavo.egy.compass.R.attr.iconGravity, com.midavo.egy.compass.R.attr.iconPadding, com.midavo.egy.compass.R.attr.iconSize, com.midavo.egy.compass.R.attr.iconTint, com.midavo.egy.compass.R.attr.iconTintMode, com.midavo.egy.compass.R.attr.rippleColor, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.strokeColor, com.midavo.egy.compass.R.attr.strokeWidth, com.midavo.egy.compass.R.attr.toggleCheckedStateOnClick};
    public static final int[] BUTTON_TOGGLE_GROUP_ATTRS = {android.R.attr.enabled, com.midavo.egy.compass.R.attr.checkedButton, com.midavo.egy.compass.R.attr.selectionRequired, com.midavo.egy.compass.R.attr.singleSelection};
    public static final int[] DATE_PICKER_ATTRS = {android.R.attr.windowFullscreen, com.midavo.egy.compass.R.attr.dayInvalidStyle, com.midavo.egy.compass.R.attr.daySelectedStyle, com.midavo.egy.compass.R.attr.dayStyle, com.midavo.egy.compass.R.attr.dayTodayStyle, com.midavo.egy.compass.R.attr.nestedScrollable, com.midavo.egy.compass.R.attr.rangeFillColor, com.midavo.egy.compass.R.attr.yearSelectedStyle, com.midavo.egy.compass.R.attr.yearStyle, com.midavo.egy.compass.R.attr.yearTodayStyle};
    /**
     * The platform inset attributes take indexes 0 to 3, and the item fill, shape, stroke and text
     * attributes follow from index 4.
     */
    public static final int[] CALENDAR_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.midavo.egy.compass.R.attr.itemFillColor, com.midavo.egy.compass.R.attr.itemShapeAppearance, com.midavo.egy.compass.R.attr.itemShapeAppearanceOverlay, com.midavo.egy.compass.R.attr.itemStrokeColor, com.midavo.egy.compass.R.attr.itemStrokeWidth, com.midavo.egy.compass.R.attr.itemTextColor};
    public static final int[] CHECKABLE_CARD_ATTRS = {android.R.attr.checkable, com.midavo.egy.compass.R.attr.cardForegroundColor, com.midavo.egy.compass.R.attr.checkedIcon, com.midavo.egy.compass.R.attr.checkedIconGravity, com.midavo.egy.compass.R.attr.checkedIconMargin, com.midavo.egy.compass.R.attr.checkedIconSize, com.midavo.egy.compass.R.attr.checkedIconTint, com.midavo.egy.compass.R.attr.rippleColor, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.state_dragged, com.midavo.egy.compass.R.attr.strokeColor, com.midavo.egy.compass.R.attr.strokeWidth};
    public static final int[] CHECKBOX_ATTRS = {android.R.attr.button, com.midavo.egy.compass.R.attr.buttonCompat, com.midavo.egy.compass.R.attr.buttonIcon, com.midavo.egy.compass.R.attr.buttonIconTint, com.midavo.egy.compass.R.attr.buttonIconTintMode, com.midavo.egy.compass.R.attr.buttonTint, com.midavo.egy.compass.R.attr.centerIfNoTextEnabled, com.midavo.egy.compass.R.attr.checkedState, com.midavo.egy.compass.R.attr.errorAccessibilityLabel, com.midavo.egy.compass.R.attr.errorShown, com.midavo.egy.compass.R.attr.useMaterialThemeColors};
    public static final int[] DIVIDER_ATTRS = {com.midavo.egy.compass.R.attr.dividerColor, com.midavo.egy.compass.R.attr.dividerInsetEnd, com.midavo.egy.compass.R.attr.dividerInsetStart, com.midavo.egy.compass.R.attr.dividerThickness, com.midavo.egy.compass.R.attr.lastItemDecorated};
    public static final int[] COMPOUND_BUTTON_ATTRS = {com.midavo.egy.compass.R.attr.buttonTint, com.midavo.egy.compass.R.attr.useMaterialThemeColors};
    /**
     * shapeAppearance and shapeAppearanceOverlay also appear as an adjacent pair in many tables
     * above, but at a different index in each. An index is meaningful only together with the array
     * it came from.
     */
    public static final int[] SHAPEABLE_ATTRS = {com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay};
    public static final int[] SWITCH_ATTRS = {com.midavo.egy.compass.R.attr.thumbIcon, com.midavo.egy.compass.R.attr.thumbIconTint, com.midavo.egy.compass.R.attr.thumbIconTintMode, com.midavo.egy.compass.R.attr.trackDecoration, com.midavo.egy.compass.R.attr.trackDecorationTint, com.midavo.egy.compass.R.attr.trackDecorationTintMode};
    /**
     * lineHeight appears twice, from the platform namespace at index 1 and from the app namespace
     * at index 2. Keeping both lets each one be read separately.
     */
    public static final int[] LINE_HEIGHT_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.midavo.egy.compass.R.attr.lineHeight};
    public static final int[] TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.midavo.egy.compass.R.attr.lineHeight};
    public static final int[] MATERIAL_TOOLBAR_ATTRS = {com.midavo.egy.compass.R.attr.logoAdjustViewBounds, com.midavo.egy.compass.R.attr.logoScaleType, com.midavo.egy.compass.R.attr.navigationIconTint, com.midavo.egy.compass.R.attr.subtitleCentered, com.midavo.egy.compass.R.attr.titleCentered};
    public static final int[] VIEW_DIVIDER_ATTRS = {android.R.attr.height, android.R.attr.width, android.R.attr.color, com.midavo.egy.compass.R.attr.marginHorizontal, com.midavo.egy.compass.R.attr.shapeAppearance};
    public static final int[] BOTTOM_NAVIGATION_VIEW_ATTRS = {com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.itemActiveIndicatorStyle, com.midavo.egy.compass.R.attr.itemBackground, com.midavo.egy.compass.R.attr.itemIconSize, com.midavo.egy.compass.R.attr.itemIconTint, com.midavo.egy.compass.R.attr.itemPaddingBottom, com.midavo.egy.compass.R.attr.itemPaddingTop, com.midavo.egy.compass.R.attr.itemRippleColor, com.midavo.egy.compass.R.attr.itemTextAppearanceActive, com.midavo.egy.compass.R.attr.itemTextAppearanceInactive, com.midavo.egy.compass.R.attr.itemTextColor, com.midavo.egy.compass.R.attr.labelVisibilityMode, com.midavo.egy.compass.R.attr.menu};
    public static final int[] NAVIGATION_VIEW_HEADER_ATTRS = {com.midavo.egy.compass.R.attr.headerLayout, com.midavo.egy.compass.R.attr.itemMinHeight, com.midavo.egy.compass.R.attr.menuGravity, com.midavo.egy.compass.R.attr.paddingBottomSystemWindowInsets, com.midavo.egy.compass.R.attr.paddingTopSystemWindowInsets};
    /**
     * The first four entries, layout_gravity through maxWidth, are platform attributes;
     * bottomInsetScrimEnabled at index 4 starts the app-defined ones.
     */
    public static final int[] NAVIGATION_VIEW_ATTRS = {android.R.attr.layout_gravity, android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, com.midavo.egy.compass.R.attr.bottomInsetScrimEnabled, com.midavo.egy.compass.R.attr.dividerInsetEnd, com.midavo.egy.compass.R.attr.dividerInsetStart, com.midavo.egy.compass.R.attr.drawerLayoutCornerSize, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.headerLayout, com.midavo.egy.compass.R.attr.itemBackground, com.midavo.egy.compass.R.attr.itemHorizontalPadding, com.midavo.egy.compass.R.attr.itemIconPadding, com.midavo.egy.compass.R.attr.itemIconSize, com.midavo.egy.compass.R.attr.itemIconTint, com.midavo.egy.compass.R.attr.itemMaxLines, com.midavo.egy.compass.R.attr.itemRippleColor, com.midavo.egy.compass.R.attr.itemShapeAppearance, com.midavo.egy.compass.R.attr.itemShapeAppearanceOverlay, com.midavo.egy.compass.R.attr.itemShapeFillColor, com.midavo.egy.compass.R.attr.itemShapeInsetBottom, com.midavo.egy.compass.R.attr.itemShapeInsetEnd, com.midavo.egy.compass.R.attr.itemShapeInsetStart, com.midavo.egy.compass.R.attr.itemShapeInsetTop, com.midavo.egy.compass.R.attr.itemTextAppearance, com.midavo.egy.compass.R.attr.itemTextColor, com.midavo.egy.compass.R.attr.itemVerticalPadding, com.midavo.egy.compass.R.attr.menu, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.subheaderColor, com.midavo.egy.compass.R.attr.subheaderInsetEnd, com.midavo.egy.compass.R.attr.subheaderInsetStart, com.midavo.egy.compass.R.attr.subheaderTextAppearance, com.midavo.egy.compass.R.attr.topInsetScrimEnabled};
    /**
     * materialCircleRadius alone; the same id sits at index 1 of CLOCK_ATTRS.
     */
    public static final int[] MATERIAL_CIRCLE_ATTRS = new int[]{com.midavo.egy.compass.R.attr.materialCircleRadius};
    public static final int[] RANGE_SLIDER_ATTRS = new int[]{com.midavo.egy.compass.R.attr.minSeparation, com.midavo.egy.compass.R.attr.values};
    public static final int[] SCRIM_INSETS_ATTRS = new int[]{com.midavo.egy.compass.R.attr.insetForeground};
    public static final int[] OVERLAP_BEHAVIOR_ATTRS = new int[]{com.midavo.egy.compass.R.attr.behavior_overlapTop};
    public static final int[] SEARCH_VIEW_ATTRS = new int[]{android.R.attr.textAppearance, android.R.attr.text, android.R.attr.hint, com.midavo.egy.compass.R.attr.defaultMarginsEnabled, com.midavo.egy.compass.R.attr.defaultScrollFlagsEnabled, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.forceDefaultNavigationOnClickListener, com.midavo.egy.compass.R.attr.hideNavigationIcon, com.midavo.egy.compass.R.attr.navigationIconTint, com.midavo.egy.compass.R.attr.strokeColor, com.midavo.egy.compass.R.attr.strokeWidth, com.midavo.egy.compass.R.attr.tintNavigationIcon};
    /**
     * Positions 0 to 6 are platform text and input attributes, ending with imeOptions;
     * animateMenuItems at index 7 is the first app-defined entry.
     */
    public static final int[] SEARCH_BAR_ATTRS = {android.R.attr.textAppearance, android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.hint, android.R.attr.inputType, android.R.attr.imeOptions, com.midavo.egy.compass.R.attr.animateMenuItems, com.midavo.egy.compass.R.attr.animateNavigationIcon, com.midavo.egy.compass.R.attr.autoShowKeyboard, com.midavo.egy.compass.R.attr.closeIcon, com.midavo.egy.compass.R.attr.commitIcon, com.midavo.egy.compass.R.attr.defaultQueryHint, com.midavo.egy.compass.R.attr.goIcon, com.midavo.egy.compass.R.attr.headerLayout, com.midavo.egy.compass.R.attr.hideNavigationIcon, com.midavo.egy.compass.R.attr.iconifiedByDefault, com.midavo.egy.compass.R.attr.layout, com.midavo.egy.compass.R.attr.queryBackground, com.midavo.egy.compass.R.attr.queryHint, com.midavo.egy.compass.R.attr.searchHintIcon, com.midavo.egy.compass.R.attr.searchIcon, com.midavo.egy.compass.R.attr.searchPrefixText, com.midavo.egy.compass.R.attr.submitBackground, com.midavo.egy.compass.R.attr.suggestionRowLayout, com.midavo.egy.compass.R.attr.useDrawerArrowDrawable, com.midavo.egy.compass.R.attr.voiceIcon};
    public static final int[] SHAPE_ATTRS = {com.midavo.egy.compass.R.attr.cornerFamily, com.midavo.egy.compass.R.attr.cornerFamilyBottomLeft, com.midavo.egy.compass.R.attr.cornerFamilyBottomRight, com.midavo.egy.compass.R.attr.cornerFamilyTopLeft, com.midavo.egy.compass.R.attr.cornerFamilyTopRight, com.midavo.egy.compass.R.attr.cornerSize, com.midavo.egy.compass.R.attr.cornerSizeBottomLeft, com.midavo.egy.compass.R.attr.cornerSizeBottomRight, com.midavo.egy.compass.R.attr.cornerSizeTopLeft, com.midavo.egy.compass.R.attr.cornerSizeTopRight};
    public static final int[] SHAPEABLE_CONTENT_ATTRS = {com.midavo.egy.compass.R.attr.contentPadding, com.midavo.egy.compass.R.attr.contentPaddingBottom, com.midavo.egy.compass.R.attr.contentPaddingEnd, com.midavo.egy.compass.R.attr.contentPaddingLeft, com.midavo.egy.compass.R.attr.contentPaddingRight, com.midavo.egy.compass.R.attr.contentPaddingStart, com.midavo.egy.compass.R.attr.contentPaddingTop, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.strokeColor, com.midavo.egy.compass.R.attr.strokeWidth};
    public static final int[] SIDE_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.behavior_draggable, com.midavo.egy.compass.R.attr.coplanarSiblingViewId, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay};
    /**
     * The platform range attributes enabled, value, stepSize, valueFrom and valueTo fill indexes 0
     * to 4; the halo, thumb, tick and track attributes follow from index 5.
     */
    public static final int[] SLIDER_ATTRS = {android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, com.midavo.egy.compass.R.attr.haloColor, com.midavo.egy.compass.R.attr.haloRadius, com.midavo.egy.compass.R.attr.labelBehavior, com.midavo.egy.compass.R.attr.labelStyle, com.midavo.egy.compass.R.attr.minTouchTargetSize, com.midavo.egy.compass.R.attr.thumbColor, com.midavo.egy.compass.R.attr.thumbElevation, com.midavo.egy.compass.R.attr.thumbRadius, com.midavo.egy.compass.R.attr.thumbStrokeColor, com.midavo.egy.compass.R.attr.thumbStrokeWidth, com.midavo.egy.compass.R.attr.tickColor, com.midavo.egy.compass.R.attr.tickColorActive, com.midavo.egy.compass.R.attr.tickColorInactive, com.midavo.egy.compass.R.attr.tickRadiusActive, com.midavo.egy.compass.R.attr.tickRadiusInactive, com.midavo.egy.compass.R.attr.tickVisible, com.midavo.egy.compass.R.attr.trackColor, com.midavo.egy.compass.R.attr.trackColorActive, com.midavo.egy.compass.R.attr.trackColorInactive, com.midavo.egy.compass.R.attr.trackHeight};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, com.midavo.egy.compass.R.attr.actionTextColorAlpha, com.midavo.egy.compass.R.attr.animationMode, com.midavo.egy.compass.R.attr.backgroundOverlayColorAlpha, com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.backgroundTintMode, com.midavo.egy.compass.R.attr.elevation, com.midavo.egy.compass.R.attr.maxActionInlineWidth, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay};
    public static final int[] THEME_COLOR_ATTRS = new int[]{com.midavo.egy.compass.R.attr.useMaterialThemeColors};
    /**
     * Lists only platform attributes, so it reads nothing from the app's own attribute set.
     */
    public static final int[] TAB_ITEM_ATTRS = {android.R.attr.icon, android.R.attr.layout, android.R.attr.text};
    public static final int[] TAB_LAYOUT_ATTRS = {com.midavo.egy.compass.R.attr.tabBackground, com.midavo.egy.compass.R.attr.tabContentStart, com.midavo.egy.compass.R.attr.tabGravity, com.midavo.egy.compass.R.attr.tabIconTint, com.midavo.egy
            .compass.R.attr.tabIconTintMode, com.midavo.egy.compass.R.attr.tabIndicator, com.midavo.egy.compass.R.attr.tabIndicatorAnimationDuration, com.midavo.egy.compass.R.attr.tabIndicatorAnimationMode, com.midavo.egy.compass.R.attr.tabIndicatorColor, com.midavo.egy.compass.R.attr.tabIndicatorFullWidth, com.midavo.egy.compass.R.attr.tabIndicatorGravity, com.midavo.egy.compass.R.attr.tabIndicatorHeight, com.midavo.egy.compass.R.attr.tabInlineLabel, com.midavo.egy.compass.R.attr.tabMaxWidth, com.midavo.egy.compass.R.attr.tabMinWidth, com.midavo.egy.compass.R.attr.tabMode, com.midavo.egy.compass.R.attr.tabPadding, com.midavo.egy.compass.R.attr.tabPaddingBottom, com.midavo.egy.compass.R.attr.tabPaddingEnd, com.midavo.egy.compass.R.attr.tabPaddingStart, com.midavo.egy.compass.R.attr.tabPaddingTop, com.midavo.egy.compass.R.attr.tabRippleColor, com.midavo.egy.compass.R.attr.tabSelectedTextAppearance, com.midavo.egy.compass.R.attr.tabSelectedTextColor, com.midavo.egy.compass.R.attr.tabTextAppearance, com.midavo.egy.compass.R.attr.tabTextColor, com.midavo.egy.compass.R.attr.tabUnboundedRipple};
    /**
     * fontFamily appears twice: the platform one at index 10 and the app one at index 12, with
     * textFontWeight between them at 11.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.midavo.egy.compass.R.attr.fontFamily, com.midavo.egy.compass.R.attr.fontVariationSettings, com.midavo.egy.compass.R.attr.textAllCaps, com.midavo.egy.compass.R.attr.textLocale};
    public static final int[] TEXT_INPUT_FOCUSED_RECT_ATTRS = new int[]{com.midavo.egy.compass.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * The largest table here. Its first seven entries, indexes 0 to 6, are platform attributes, so
     * boxBackgroundColor at index 7 is the first app-defined one.
     */
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.midavo.egy.compass.R.attr.boxBackgroundColor, com.midavo.egy.compass.R.attr.boxBackgroundMode, com.midavo.egy.compass.R.attr
            .boxCollapsedPaddingTop, com.midavo.egy.compass.R.attr.boxCornerRadiusBottomEnd, com.midavo.egy.compass.R.attr.boxCornerRadiusBottomStart, com.midavo.egy.compass.R.attr.boxCornerRadiusTopEnd, com.midavo.egy.compass.R.attr.boxCornerRadiusTopStart, com.midavo.egy.compass.R.attr.boxStrokeColor, com.midavo.egy.compass.R.attr.boxStrokeErrorColor, com.midavo.egy.compass.R.attr.boxStrokeWidth, com.midavo.egy.compass.R.attr.boxStrokeWidthFocused, com.midavo.egy.compass.R.attr.counterEnabled, com.midavo.egy.compass.R.attr.counterMaxLength, com.midavo.egy.compass.R.attr.counterOverflowTextAppearance, com.midavo.egy.compass.R.attr.counterOverflowTextColor, com.midavo.egy.compass.R.attr.counterTextAppearance, com.midavo.egy
            .compass.R.attr.counterTextColor, com.midavo.egy.compass.R.attr.endIconCheckable, com.midavo.egy.compass.R.attr.endIconContentDescription, com.midavo.egy.compass.R.attr.endIconDrawable, com.midavo.egy.compass.R.attr.endIconMinSize, com.midavo.egy.compass.R.attr.endIconMode, com.midavo.egy.compass.R.attr.endIconScaleType, com.midavo.egy.compass.R.attr.endIconTint, com.midavo.egy.compass.R.attr.endIconTintMode, com.midavo.egy.compass.R.attr.errorAccessibilityLiveRegion, com.midavo.egy.compass.R.attr.errorContentDescription, com.midavo.egy.compass.R.attr.errorEnabled, com.midavo.egy.compass.R.attr.errorIconDrawable, com.midavo.egy.compass.R.attr.errorIconTint, com.midavo.egy.compass.R.attr
            .errorIconTintMode, com.midavo.egy.compass.R.attr.errorTextAppearance, com.midavo.egy.compass.R.attr.errorTextColor, com.midavo.egy.compass.R.attr.expandedHintEnabled, com.midavo.egy.compass.R.attr.helperText, com.midavo.egy.compass.R.attr.helperTextEnabled, com.midavo.egy.compass.R.attr.helperTextTextAppearance, com.midavo.egy.compass.R.attr.helperTextTextColor, com.midavo.egy.compass.R.attr.hintAnimationEnabled, com.midavo.egy.compass.R.attr.hintEnabled, com.midavo.egy.compass.R.attr.hintTextAppearance, com.midavo.egy.compass.R.attr.hintTextColor, com.midavo.egy.compass.R.attr.passwordToggleContentDescription, com.midavo.egy.compass.R.attr.passwordToggleDrawable, com.midavo.egy.compass.R.attr.passwordToggleEnabled, com.midavo.egy.compass.R.attr.passwordToggleTint, com.midavo.egy.compass.R.attr.passwordToggleTintMode, com.midavo.egy.compass.R.attr.placeholderText, com.midavo.egy.compass.R.attr.placeholderTextAppearance, com.midavo.egy.compass.R.attr.placeholderTextColor, com.midavo.egy.compass.R.attr.prefixText, com.midavo.egy.compass.R.attr.prefixTextAppearance, com.midavo.egy.compass.R.attr.prefixTextColor, com.midavo.egy.compass.R.attr.shapeAppearance, com.midavo.egy.compass.R.attr.shapeAppearanceOverlay, com.midavo.egy.compass.R.attr.startIconCheckable, com.midavo.egy.compass.R.attr.startIconContentDescription, com.midavo.egy.compass.R.attr.startIconDrawable, com.midavo.egy.compass.R.attr.startIconMinSize, com.midavo.egy.compass.R.attr.startIconScaleType, com.midavo.egy.compass.R.attr.startIconTint, com.midavo.egy.compass.R.attr.startIconTintMode, com.midavo.egy.compass.R.attr.suffixText, com.midavo.egy.compass.R.attr.suffixTextAppearance, com.midavo.egy.compass.R.attr.suffixTextColor};
    public static final int[] MATERIAL_TEXT_VIEW_ATTRS = {android.R.attr.textAppearance, com.midavo.egy.compass.R.attr.enforceMaterialTheme, com.midavo.egy.compass.R.attr.enforceTextAppearance};
    /**
     * Mixes layout attributes (padding, layout_margin, minWidth, minHeight) with text attributes
     * in one table, so a single lookup reads both kinds.
     */
    public static final int[] TEXT_APPEARANCE_MATERIAL_ATTRS = {android.R.attr.textAppearance, android.R.attr.textColor, android.R.attr.padding, android.R.attr.layout_margin, android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.text, com.midavo.egy.compass.R.attr.backgroundTint};
    public static final int[] MATERIAL_CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight, com.midavo.egy.compass.R.attr.cardBackgroundColor, com.midavo.egy.compass.R.attr.cardCornerRadius, com.midavo.egy.compass.R.attr.cardElevation, com.midavo.egy.compass.R.attr.cardMaxElevation, com.midavo.egy.compass.R.attr.cardPreventCornerOverlap, com.midavo.egy.compass.R.attr.cardUseCompatPadding, com.midavo.egy.compass.R.attr.contentPadding, com.midavo.egy.compass.R.attr.contentPaddingBottom, com.midavo.egy.compass.R.attr.contentPaddingLeft, com.midavo.egy.compass.R.attr.contentPaddingRight, com.midavo.egy.compass.R.attr.contentPaddingTop};

    /**
     * Returns a child path of file named prefix followed by entity.id, but only when prefix is in
     * EntityStore.PREFIXES or is one of the two extras "e_" and "wp_". For example, prefix "e_"
     * with id 42 yields file/e_42. Any other prefix throws InvalidParameterException. Nothing is
     * created on disk; the result is only a path. file itself is not null-checked, and the File
     * constructor treats a null parent as naming the child alone.
     */
    public static final File createEntityFile(File file, String prefix, model.Entity entity) {
        // Both null checks run before the prefix test, so a null prefix or entity fails here
        // rather than during the set lookup.
        NullChecks.checkParameter(prefix, "prefix");
        NullChecks.checkParameter(entity, "entity");
        storage.EntityStore.Companion companion = storage.EntityStore.Companion;
        // The allowed set is rebuilt on every call by adding the two extras to PREFIXES. Kotlin's
        // plus returns new sets, so PREFIXES itself is never changed.
        if (kotlin.collections.SetsKt.plus(kotlin.collections.SetsKt.plus(storage.EntityStore.PREFIXES, "e_"), "wp_").contains(prefix)) {
            // The name is plain concatenation with no separator, so each prefix must carry its own
            // underscore, as "e_" and "wp_" do.
            return new File(file, prefix + entity.id);
        }
        throw new InvalidParameterException("prefix " + prefix + " is invalid");
    }

    /**
     * Hands the failure to kotlinx.coroutines' own handler, which looks for a
     * CoroutineExceptionHandler in context before falling back to its global handling.
     */
    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * Reads one length-prefixed block of fixed 18-byte entries and returns the two long fields of
     * each entry as parallel arrays. For example, n = 40 gives 2 entries (36 bytes), and the
     * closing skip consumes the 4 leftover bytes. The reader always ends at the block's end,
     * however many entries were read.
     */
    public static SeekPoints parseSampleTable(ByteReader parser) {
        // The skipped byte is consumed first and is not counted in the length n read next.
        parser.skip(1);
        int n = parser.readUnsignedInt24();
        // The end offset is taken after the 24-bit length has been read, so n counts only the
        // bytes that follow the length field. Long arithmetic keeps position plus n from
        // overflowing an int.
        long l = (long) parser.position + ((long) n);
        // Each entry takes 18 bytes: two longs and two skipped bytes
        int i = n / 18;
        // Both arrays are sized for the full count up front and are shrunk only if the table ends
        // early.
        long[] ls = new long[i];
        long[] ls1 = new long[i];
        for (int i1 = 0; i1 < i; i1++) {
            long s1 = parser.readLong();
            // A first field of -1 ends the table early. Both arrays are cut to the entries read so
            // far, so their lengths always match. For that final entry only 8 bytes have been
            // consumed, and the closing skip covers the rest.
            if (s1 != -1) {
                ls[i1] = s1;
                ls1[i1] = parser.readLong();
                parser.skip(2);
            } else {
                ls = Arrays.copyOf(ls, i1);
                ls1 = Arrays.copyOf(ls1, i1);
                break;
            }
        }
        // Skips whatever remains up to the block end: leftover bytes when n is not a multiple of
        // 18, and the tail after an early stop. The remainder is cast to int before skipping.
        parser.skip((int) (l - (long) parser.position));
        // Index k of the first array pairs with index k of the second.
        return new SeekPoints(ls, ls1);
    }

    /**
     * Splits a lightness in 0–1 into two weights, at most one of them nonzero. At or below 0.5
     * only channels[0] is set, to 1 − 2·lightness, so 0.25 gives (0.5, 0). Above 0.5 only
     * channels[1] is set, to 2·lightness − 1, so 0.75 gives (0, 0.5). Exactly 0.5 gives (0, 0).
     * channels needs at least two slots, and inputs outside 0–1 produce a weight above 1.
     */
    public static void splitLightness(float lightness, float[] channels) {
        if (lightness <= 0.5f) {
            channels[0] = 1.0f - (lightness * 2.0f);
            channels[1] = 0.0f;
            return;
        }
        channels[0] = 0.0f;
        channels[1] = (2.0f * lightness) - 1.0f;
    }

    /**
     * Converts a Lab lightness (0–100) into an opaque neutral grey. It rebuilds XYZ as fractions
     * of D65_WHITE_POINT and passes them to ColorUtils.XYZToColor. Values below 1 return opaque
     * black (-16777216, i.e. 0xFF000000), and values above 99 return opaque white (-1). For
     * example, lightness 50 gives f1 = 66/116 ≈ 0.569 and f1³ ≈ 0.1842, so XYZ ≈ (17.51, 18.42,
     * 20.06).
     */
    public static int labToArgb(float lightness) {
        if (lightness < 1.0f) {
            return -16777216;
        }
        if (lightness > 99.0f) {
            return -1;
        }
        // Lab intermediate (L + 16) / 116; the cube of this value is the usual case for each XYZ
        // factor.
        float f1 = (lightness + 16.0f) / 116.0f;
        // The Y factor is the cube of f1 above lightness 8, and the linear form lightness /
        // 903.2963 for darker values.
        float f2 = lightness > 8.0f ? f1 * f1 * f1 : lightness / 903.2963f;
        float f3 = f1 * f1 * f1;
        // X makes the same cube-or-linear choice as Y, but tests f1³ against a small threshold
        // instead of testing lightness. At lightness 2, f1 = 18/116 and f1³ ≈ 0.0037, which falls
        // below the threshold, so the linear form ((f1·116) − 16) / 903.2963 = 2 / 903.2963 ≈
        // 0.0022 is used.
        boolean bool1 = f3 > 0.008856452f;
        if (!bool1) {
            f3 = ((f1 * 116.0f) - 16.0f) / 903.2963f;
        }
        // Z repeats the X computation exactly, so X and Z always scale their white-point
        // components by the same factor.
        float f4 = f1 * f1 * f1;
        if (!bool1) {
            f4 = ((f1 * 116.0f) - 16.0f) / 903.2963f;
        }
        // Each factor scales the matching D65 component, which puts XYZ on the 0–100 scale that
        // ColorUtils.XYZToColor expects.
        return androidx.core.graphics.ColorUtils.XYZToColor(f3 * D65_WHITE_POINT[0], f2 * D65_WHITE_POINT[1], f4 * D65_WHITE_POINT[2]);
    }

    /**
     * Looks up the preference key from a string resource through the application instance's
     * Resources at call time, so the application object must already exist. An unknown stringRes
     * makes getString throw Resources.NotFoundException. The returned object is an IntPreference
     * bound to that key, defaultValue and preferences.
     */
    public static final prefs.Preference createStringPreference(SharedPreferences preferences, int stringRes, int defaultValue) {
        NullChecks.checkParameter(preferences, "<this>");
        String key = BrowserApp.Companion.getInstance().getResources().getString(stringRes);
        NullChecks.checkExpression(key, "BrowserApp.instance.resources.getString(stringRes)");
        return new prefs.IntPreference(key, defaultValue, preferences);
    }

    /**
     * Wraps initializer in a Kotlin Lazy using the library's default synchronized mode. The
     * initializer runs at most once, on the first read of value, and later reads return the stored
     * result.
     */
    public static final kotlin.Lazy createLazy(kotlin.jvm.functions.Function0 initializer) {
        NullChecks.checkParameter(initializer, "initializer");
        return kotlin.LazyKt.lazy(initializer);
    }

    /**
     * Converts an 8-bit sRGB channel (0–255) into linear light on a 0–100 scale by undoing the
     * sRGB transfer curve. Small values use the linear segment and the rest use the 2.4 power
     * curve. For example, 255 gives 100, 10 gives 10/255/12.92·100 ≈ 0.30, and 0 gives 0. Inputs
     * outside 0–255 are not clamped.
     */
    public static float linearizeChannel(int channel) {
        float f1 = channel / 255.0f;
        return (f1 <= 0.04045f ? f1 / 12.92f : (float) Math.pow((f1 + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    /**
     * Returns the luminance Y (0–100) for Lab lightness 50, using the same cube formula as
     * labToArgb: ((50 + 16) / 116)³ · 100 ≈ 0.5690³ · 100 ≈ 18.42. It takes no input, so every
     * call yields this one value.
     */
    public static float getMidToneLuminance() {
        return ((float) Math.pow(((50.0f + 16.0d) / 116.0f), (float) 3)) * 100.0f;
    }

    /**
     * Maps one mode code to another: 0 gives 1, 1 gives 2, 1000 gives 1001, and any other value,
     * negatives included, gives 0. A result of 0 therefore also marks an unmapped input.
     */
    public static int toMediaMode(int dpiMode) {
        if (dpiMode != 0) {
            if (dpiMode == 1) {
                return 2;
            }
            if (dpiMode != 1000) {
                return 0;
            }
            return 1001;
        }
        return 1;
    }

    /**
     * Peeks metadata from request with a MetadataPeeker built with argument 2. When adsEnabled is
     * true no filter is passed; when false, FrameFilter.NONE is passed. A result is returned only
     * if it is non-null and its n field has nonzero length. An absent or empty result both become
     * null, so callers see a single failure value.
     */
    public static zzbq loadAdResponse(InputSource request, boolean adsEnabled) {
        FrameFilter adFlags;
        if (adsEnabled) {
            adFlags = null;
        } else {
            int marker = TagDecoder.MARKER;
            adFlags = FrameFilter.NONE;
        }
        // Any exception thrown by peek is not caught here and reaches the caller.
        zzbq response = new MetadataPeeker(2).peek(request, adFlags);
        // The null check runs first, so a missing result never has its n field read.
        if (response != null && response.n.length != 0) {
            return response;
        }
        return null;
    }

    /**
     * Turns a numeric KEM id into its name string. Only ids 2 to 6 are mapped, and 2 gives
     * "KEM_UNKNOWN". Every other value, including 0, 1 and negatives, gives "UNRECOGNIZED". To
     * detect an unlisted id, compare against "UNRECOGNIZED", not "KEM_UNKNOWN".
     */
    public static String getKemName(int kemId) {
        String str;
        if (kemId == 2) {
            str = "KEM_UNKNOWN";

        } else if (kemId == 3) {
            str = "DHKEM_X25519_HKDF_SHA256";

        } else if (kemId == 4) {
            str = "DHKEM_P256_HKDF_SHA256";

        } else if (kemId == 5) {
            str = "DHKEM_P384_HKDF_SHA384";

        } else if (kemId == 6) {
            str = "DHKEM_P521_HKDF_SHA512";

        } else {
            str = "UNRECOGNIZED";
        }
        return str;
    }

    /**
     * Returns the array stored under key as an unmodifiable list of strings, in array order. A
     * missing key, or a value that is not an array, gives null rather than an empty list, because
     * optJSONArray returns null in both cases. An empty array gives an empty list. A JSONException
     * from getString propagates to the caller.
     */
    public static final List getStringList(JSONObject json, String key) throws JSONException {
        JSONArray optJSONArray = json.optJSONArray(key);
        if (optJSONArray != null) {
            // Capacity comes from the array length, so the list never has to grow while it is
            // filled.
            ArrayList arrayList = new ArrayList(optJSONArray.length());
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(optJSONArray.getString(i));
            }
            // The wrapper blocks changes through the returned list, and the backing list is
            // referenced nowhere else.
            return Collections.unmodifiableList(arrayList);
        }
        return null;
    }

    /**
     * Returns either an empty set or a one-element set holding a new ExecutorListener for object
     * and executor, depending on FeatureFlags.ENABLED when called. Both results are immutable. The
     * flag is read on every call, so a change applies to the next call, and each enabled call
     * builds a fresh listener.
     */
    public static final Set newSingletonSet(Object object, Executor executor) {
        if (!((Boolean) FeatureFlags.ENABLED.get()).booleanValue()) {
            return Collections.emptySet();
        }
        return Collections.singleton(new ExecutorListener(object, executor));
    }

    /**
     * CacheHolder factory. Each call returns a new, empty TreeSet with natural ordering, so
     * elements added later must be mutually Comparable, or adding them throws ClassCastException.
     */
    @Override
    public Object create() {
        return new TreeSet();
    }

    /**
     * Callback entry point that releases the given object. Anything that is not a Releasable
     * throws ClassCastException, and null passes the cast but throws NullPointerException on
     * release.
     */
    @Override
    public void accept(Object object) {
        ((Releasable) object).release();
    }

}
