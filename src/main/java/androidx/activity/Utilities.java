/*
 * Collects static helpers that share no instance state. One group is steered by flags read from
 * AppComponent.instance: ad unit id resolution by ordered regex rules, cipher provider choice, and
 * one-time loading of a Tink keyset into the static keysetHandle; a timed wait for an ad response
 * sits beside them. A second group does arithmetic: a Poly1305 tag computed with five 26-bit
 * limbs, and field arithmetic modulo 2^255 - 19 on ten limbs alternating 26 and 25 bits. There, a
 * product or square yields 19 limbs that carryReduceWide and then carryReduce bring back to ten
 * before encodeFieldElement packs them into 32 bytes. A third group keeps compact hash chains:
 * allocateArrayForSize picks a byte, short or int bucket table by size, and getUnsignedElement,
 * setElement and removeHashEntry read and rewrite it without knowing which. The rest are
 * byte-order conversions, preference and filter-rule factories, card accessors, interface stubs
 * and styleable attribute arrays.
 */
package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.cardview.widget.CardView;

import app.util.AdRequestStats;
import app.util.AdResponseTask;
import app.util.Base64Codec;
import app.util.BooleanFlag;
import app.util.CacheHolder;
import com.google.crypto.tink.config.TinkConfig;
import app.util.CipherProvider;
import app.util.CipherProviders;
import app.util.ConfigProvider;
import app.util.DefaultWrapper;
import app.util.Flags;
import app.util.Hashing;
import app.util.InvalidLengthException;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import app.util.KeysetPrimitive;
import app.util.NullChecks;
import app.util.NullSink;
import app.util.ReflectionLoader;
import com.google.crypto.tink.Config;
import app.util.SharedLock;
import app.util.StringFlag;

import cache.CacheFactory;
import cache.CacheLoader;

import com.google.android.gms.internal.ads.zzfts;
import com.midavo.egy.compass.BrowserApp;

import config.AppComponent;
import config.RequestConfiguration;

import events.EventSource;

import filters.RegexRule;
import filters.Rule;

import kotlin.jvm.functions.Function1;

import java.io.BufferedReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.io.TextStreamsKt;

import model.Record;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.Preference;

import prefs.BooleanPreference;

import kotlin.sequences.Sequence;

import services.FragmentComponentImpl;

import snapshot.Snapshot;

import stub.NoOpCacheLoader;

import kotlin.text.StringsKt;

public final class Utilities implements CacheHolder, ConfigProvider, CacheFactory {
    /**
     * Holds the primitive built by initKeysetHandle; while it is non-null that method returns true
     * at once without reading the flag again.
     */
    public static KeysetPrimitive keysetHandle;
    public static final NullSink nullSink = new NullSink(0);
    /**
     * INSTANCE and SECONDARY are distinct objects, but the class declares no instance fields, so
     * their methods behave identically.
     */
    public static final Utilities INSTANCE = new Utilities();
    public static final Utilities SECONDARY = new Utilities();
    public static final SharedLock sharedLock = new SharedLock(3);
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Byte offset where each of the ten field limbs starts in the 32-byte encoding, used with
     * poly1305Shifts by encodeFieldElement; limb 5 starts at bit 128, so its offset is 16 and its
     * shift 0.
     */
    public static final int[] poly1305Offsets = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Bit shift of each limb within its starting byte: limb i begins at bit 8 * offset + shift,
     * e.g. limb 1 at 3 * 8 + 2 = 26 and limb 2 at 6 * 8 + 3 = 51.
     */
    public static final int[] poly1305Shifts = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Masks for even limbs (26 bits, 2^26 - 1) and odd limbs (25 bits, 2^25 - 1), always indexed
     * by i & 1.
     */
    public static final int[] limbMasks = {67108863, 33554431};
    /**
     * Limb widths paired with limbMasks; five 26-bit and five 25-bit limbs add up to exactly 255
     * bits.
     */
    public static final int[] limbBits = {26, 25};
    /**
     * Attribute id arrays in the shape obtainStyledAttributes takes; the returned TypedArray holds
     * each value at the same position as its id here, so reordering or inserting entries shifts
     * every later index.
     */
    public static final int[] ACTION_BAR_ATTRS = {com.midavo.egy.compass.R.attr.background,
            com.midavo.egy.compass.R.attr.backgroundSplit, com.midavo.egy.compass.R.attr.backgroundStacked,
            com.midavo.egy.compass.R.attr.contentInsetEnd, com.midavo.egy.compass.R.attr.contentInsetEndWithActions,
            com.midavo.egy.compass.R.attr.contentInsetLeft, com.midavo.egy.compass.R.attr.contentInsetRight,
            com.midavo.egy.compass.R.attr.contentInsetStart,
            com.midavo.egy.compass.R.attr.contentInsetStartWithNavigation,
            com.midavo.egy.compass.R.attr.customNavigationLayout, com.midavo.egy.compass.R.attr.displayOptions,
            com.midavo.egy.compass.R.attr.divider, com.midavo.egy.compass.R.attr.elevation,
            com.midavo.egy.compass.R.attr.height, com.midavo.egy.compass.R.attr.hideOnContentScroll,
            com.midavo.egy.compass.R.attr.homeAsUpIndicator, com.midavo.egy.compass.R.attr.homeLayout,
            com.midavo.egy.compass.R.attr.icon, com.midavo.egy.compass.R.attr.indeterminateProgressStyle,
            com.midavo.egy.compass.R.attr.itemPadding, com.midavo.egy.compass.R.attr.logo,
            com.midavo.egy.compass.R.attr.navigationMode, com.midavo.egy.compass.R.attr.popupTheme,
            com.midavo.egy.compass.R.attr.progressBarPadding, com.midavo.egy.compass.R.attr.progressBarStyle,
            com.midavo.egy.compass.R.attr.subtitle, com.midavo.egy.compass.R.attr.subtitleTextStyle,
            com.midavo.egy.compass.R.attr.title, com.midavo.egy.compass.R.attr.titleTextStyle};
    public static final int[] ACTION_BAR_LAYOUT_ATTRS = {android.R.attr.layout_gravity};
    public static final int[] ACTION_MENU_ITEM_VIEW_ATTRS = {android.R.attr.minWidth};
    public static final int[] ACTION_MODE_ATTRS = {com.midavo.egy.compass.R.attr.background,
            com.midavo.egy.compass.R.attr.backgroundSplit, com.midavo.egy.compass.R.attr.closeItemLayout,
            com.midavo.egy.compass.R.attr.height, com.midavo.egy.compass.R.attr.subtitleTextStyle,
            com.midavo.egy.compass.R.attr.titleTextStyle};
    public static final int[] ACTIVITY_CHOOSER_VIEW_ATTRS = {
            com.midavo.egy.compass.R.attr.expandActivityOverflowButtonDrawable,
            com.midavo.egy.compass.R.attr.initialActivityCount};
    public static final int[] ALERT_DIALOG_ATTRS = {android.R.attr.layout,
            com.midavo.egy.compass.R.attr.buttonIconDimen, com.midavo.egy.compass.R.attr.buttonPanelSideLayout,
            com.midavo.egy.compass.R.attr.listItemLayout, com.midavo.egy.compass.R.attr.listLayout,
            com.midavo.egy.compass.R.attr.multiChoiceItemLayout, com.midavo.egy.compass.R.attr.showTitle,
            com.midavo.egy.compass.R.attr.singleChoiceItemLayout};
    public static final int[] IMAGE_VIEW_ATTRS = {android.R.attr.src, com.midavo.egy.compass.R.attr.srcCompat,
            com.midavo.egy.compass.R.attr.tint, com.midavo.egy.compass.R.attr.tintMode};
    public static final int[] SEEK_BAR_ATTRS = {android.R.attr.thumb, com.midavo.egy.compass.R.attr.tickMark,
            com.midavo.egy.compass.R.attr.tickMarkTint, com.midavo.egy.compass.R.attr.tickMarkTintMode};
    public static final int[] TEXT_HELPER_ATTRS = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] TEXT_VIEW_ATTRS = {android.R.attr.textAppearance,
            com.midavo.egy.compass.R.attr.autoSizeMaxTextSize,
            com.midavo.egy.compass.R.attr.autoSizeMinTextSize, com.midavo.egy.compass.R.attr.autoSizePresetSizes,
            com.midavo.egy.compass.R.attr.autoSizeStepGranularity, com.midavo.egy.compass.R.attr.autoSizeTextType,
            com.midavo.egy.compass.R.attr.drawableBottomCompat, com.midavo.egy.compass.R.attr.drawableEndCompat,
            com.midavo.egy.compass.R.attr.drawableLeftCompat, com.midavo.egy.compass.R.attr.drawableRightCompat,
            com.midavo.egy.compass.R.attr.drawableStartCompat, com.midavo.egy.compass.R.attr.drawableTint,
            com.midavo.egy.compass.R.attr.drawableTintMode, com.midavo.egy.compass.R.attr.drawableTopCompat,
            com.midavo.egy.compass.R.attr.emojiCompatEnabled, com.midavo.egy.compass.R.attr.firstBaselineToTopHeight,
            com.midavo.egy.compass.R.attr.fontFamily, com.midavo.egy.compass.R.attr.fontVariationSettings,
            com.midavo.egy.compass.R.attr.lastBaselineToBottomHeight, com.midavo.egy.compass.R.attr.lineHeight,
            com.midavo.egy.compass.R.attr.textAllCaps, com.midavo.egy.compass.R.attr.textLocale};
    public static final int[] THEME_ATTRS = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
            com.midavo.egy.compass.R.attr.actionBarDivider, com.midavo.egy.compass.R.attr.actionBarItemBackground,
            com.midavo.egy.compass.R.attr.actionBarPopupTheme, com.midavo.egy.compass.R.attr.actionBarSize,
            com.midavo.egy.compass.R.attr.actionBarSplitStyle, com.midavo.egy.compass.R.attr.actionBarStyle,
            com.midavo.egy.compass.R.attr.actionBarTabBarStyle, com.midavo.egy.compass.R.attr.actionBarTabStyle,
            com.midavo.egy.compass.R.attr.actionBarTabTextStyle, com.midavo.egy.compass.R.attr.actionBarTheme,
            com.midavo.egy.compass.R.attr.actionBarWidgetTheme, com.midavo.egy.compass.R.attr.actionButtonStyle,
            com.midavo.egy.compass.R.attr.actionDropDownStyle, com.midavo.egy.compass.R.attr.actionMenuTextAppearance,
            com.midavo.egy.compass.R.attr.actionMenuTextColor, com.midavo.egy.compass.R.attr.actionModeBackground,
            com.midavo.egy.compass.R.attr.actionModeCloseButtonStyle,
            com.midavo.egy.compass.R.attr.actionModeCloseContentDescription,
            com.midavo.egy.compass.R.attr.actionModeCloseDrawable, com.midavo.egy.compass.R.attr.actionModeCopyDrawable,
            com.midavo.egy.compass.R.attr.actionModeCutDrawable, com.midavo.egy.compass.R.attr.actionModeFindDrawable,
            com.midavo.egy.compass.R.attr.actionModePasteDrawable,
            com.midavo.egy.compass.R.attr.actionModePopupWindowStyle,
            com.midavo.egy.compass.R.attr.actionModeSelectAllDrawable,
            com.midavo.egy.compass.R.attr.actionModeShareDrawable,
            com.midavo.egy.compass.R.attr.actionModeSplitBackground, com.midavo.egy.compass.R.attr.actionModeStyle,
            com.midavo.egy.compass.R.attr.actionModeTheme, com.midavo.egy.compass.R.attr.actionModeWebSearchDrawable,
            com.midavo.egy.compass.R.attr.actionOverflowButtonStyle,
            com.midavo.egy.compass.R.attr.actionOverflowMenuStyle, com.midavo.egy.compass.R.attr.activityChooserViewStyle,
            com.midavo.egy.compass.R.attr.alertDialogButtonGroupStyle,
            com.midavo.egy.compass.R.attr.alertDialogCenterButtons, com.midavo.egy.compass.R.attr.alertDialogStyle,
            com.midavo.egy.compass.R.attr.alertDialogTheme, com.midavo.egy.compass.R.attr.autoCompleteTextViewStyle,
            com.midavo.egy.compass.R.attr.borderlessButtonStyle, com.midavo.egy.compass.R.attr.buttonBarButtonStyle,
            com.midavo.egy.compass.R.attr.buttonBarNegativeButtonStyle,
            com.midavo.egy.compass.R.attr.buttonBarNeutralButtonStyle,
            com.midavo.egy.compass.R.attr.buttonBarPositiveButtonStyle, com.midavo.egy.compass.R.attr.buttonBarStyle,
            com.midavo.egy.compass.R.attr.buttonStyle, com.midavo.egy.compass.R.attr.buttonStyleSmall,
            com.midavo.egy.compass.R.attr.checkboxStyle, com.midavo.egy.compass.R.attr.checkedTextViewStyle,
            com.midavo.egy.compass.R.attr.colorAccent, com.midavo.egy.compass.R.attr.colorBackgroundFloating,
            com.midavo.egy.compass.R.attr.colorButtonNormal, com.midavo.egy.compass.R.attr.colorControlActivated,
            com.midavo.egy.compass.R.attr.colorControlHighlight, com.midavo.egy.compass.R.attr.colorControlNormal,
            com.midavo.egy.compass.R.attr.colorError, com.midavo.egy.compass.R.attr.colorPrimary,
            com.midavo.egy.compass.R.attr.colorPrimaryDark, com.midavo.egy.compass.R.attr.colorSwitchThumbNormal,
            com.midavo.egy.compass.R.attr.controlBackground, com.midavo.egy.compass.R.attr.dialogCornerRadius,
            com.midavo.egy.compass.R.attr.dialogPreferredPadding, com.midavo.egy.compass.R.attr.dialogTheme,
            com.midavo.egy.compass.R.attr.dividerHorizontal, com.midavo.egy.compass.R.attr.dividerVertical,
            com.midavo.egy.compass.R.attr.dropDownListViewStyle,
            com.midavo.egy.compass.R.attr.dropdownListPreferredItemHeight,
            com.midavo.egy.compass.R.attr.editTextBackground, com.midavo.egy.compass.R.attr.editTextColor,
            com.midavo.egy.compass.R.attr.editTextStyle, com.midavo.egy.compass.R.attr.homeAsUpIndicator,
            com.midavo.egy.compass.R.attr.imageButtonStyle, com.midavo.egy.compass.R.attr.listChoiceBackgroundIndicator,
            com.midavo.egy.compass.R.attr.listChoiceIndicatorMultipleAnimated,
            com.midavo.egy.compass.R.attr.listChoiceIndicatorSingleAnimated,
            com.midavo.egy.compass.R.attr.listDividerAlertDialog, com.midavo.egy.compass.R.attr.listMenuViewStyle,
            com.midavo.egy.compass.R.attr.listPopupWindowStyle, com.midavo.egy.compass.R.attr.listPreferredItemHeight,
            com.midavo.egy.compass.R.attr.listPreferredItemHeightLarge,
            com.midavo.egy.compass.R.attr.listPreferredItemHeightSmall,
            com.midavo.egy.compass.R.attr.listPreferredItemPaddingEnd,
            com.midavo.egy.compass.R.attr.listPreferredItemPaddingLeft,
            com.midavo.egy.compass.R.attr.listPreferredItemPaddingRight,
            com.midavo.egy.compass.R.attr.listPreferredItemPaddingStart, com.midavo.egy.compass.R.attr.panelBackground,
            com.midavo.egy.compass.R.attr.panelMenuListTheme, com.midavo.egy.compass.R.attr.panelMenuListWidth,
            com.midavo.egy.compass.R.attr.popupMenuStyle, com.midavo.egy.compass.R.attr.popupWindowStyle,
            com.midavo.egy.compass.R.attr.radioButtonStyle, com.midavo.egy.compass.R.attr.ratingBarStyle,
            com.midavo.egy.compass.R.attr.ratingBarStyleIndicator, com.midavo.egy.compass.R.attr.ratingBarStyleSmall,
            com.midavo.egy.compass.R.attr.searchViewStyle, com.midavo.egy.compass.R.attr.seekBarStyle,
            com.midavo.egy.compass.R.attr.selectableItemBackground,
            com.midavo.egy.compass.R.attr.selectableItemBackgroundBorderless,
            com.midavo.egy.compass.R.attr.spinnerDropDownItemStyle, com.midavo.egy.compass.R.attr.spinnerStyle,
            com.midavo.egy.compass.R.attr.switchStyle, com.midavo.egy.compass.R.attr.textAppearanceLargePopupMenu,
            com.midavo.egy.compass.R.attr.textAppearanceListItem,
            com.midavo.egy.compass.R.attr.textAppearanceListItemSecondary,
            com.midavo.egy.compass.R.attr.textAppearanceListItemSmall,
            com.midavo.egy.compass.R.attr.textAppearancePopupMenuHeader,
            com.midavo.egy.compass.R.attr.textAppearanceSearchResultSubtitle,
            com.midavo.egy.compass.R.attr.textAppearanceSearchResultTitle,
            com.midavo.egy.compass.R.attr.textAppearanceSmallPopupMenu,
            com.midavo.egy.compass.R.attr.textColorAlertDialogListItem, com.midavo.egy.compass.R.attr.textColorSearchUrl,
            com.midavo.egy.compass.R.attr.toolbarNavigationButtonStyle, com.midavo.egy.compass.R.attr.toolbarStyle,
            com.midavo.egy.compass.R.attr.tooltipForegroundColor, com.midavo.egy.compass.R.attr.tooltipFrameBackground,
            com.midavo.egy.compass.R.attr.viewInflaterClass, com.midavo.egy.compass.R.attr.windowActionBar,
            com.midavo.egy.compass.R.attr.windowActionBarOverlay, com.midavo.egy.compass.R.attr.windowActionModeOverlay,
            com.midavo.egy.compass.R.attr.windowFixedHeightMajor, com.midavo.egy.compass.R.attr.windowFixedHeightMinor,
            com.midavo.egy.compass.R.attr.windowFixedWidthMajor, com.midavo.egy.compass.R.attr.windowFixedWidthMinor,
            com.midavo.egy.compass.R.attr.windowMinWidthMajor, com.midavo.egy.compass.R.attr.windowMinWidthMinor,
            com.midavo.egy.compass.R.attr.windowNoTitle};
    public static final int[] BUTTON_BAR_LAYOUT_ATTRS = {com.midavo.egy.compass.R.attr.allowStacking};
    public static final int[] CHECKED_TEXT_VIEW_ATTRS = {android.R.attr.checkMark,
            com.midavo.egy.compass.R.attr.checkMarkCompat, com.midavo.egy.compass.R.attr.checkMarkTint,
            com.midavo.egy.compass.R.attr.checkMarkTintMode};
    public static final int[] COMPOUND_BUTTON_ATTRS = {android.R.attr.button,
            com.midavo.egy.compass.R.attr.buttonCompat, com.midavo.egy.compass.R.attr.buttonTint,
            com.midavo.egy.compass.R.attr.buttonTintMode};
    public static final int[] DRAWER_ARROW_ATTRS = {com.midavo.egy.compass.R.attr.arrowHeadLength,
            com.midavo.egy.compass.R.attr.arrowShaftLength, com.midavo.egy.compass.R.attr.barLength,
            com.midavo.egy.compass.R.attr.color, com.midavo.egy.compass.R.attr.drawableSize,
            com.midavo.egy.compass.R.attr.gapBetweenBars, com.midavo.egy.compass.R.attr.spinBars,
            com.midavo.egy.compass.R.attr.thickness};
    public static final int[] LINEAR_LAYOUT_ATTRS = {android.R.attr.gravity, android.R.attr.orientation,
            android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum,
            com.midavo.egy.compass.R.attr.divider, com.midavo.egy.compass.R.attr.dividerPadding,
            com.midavo.egy.compass.R.attr.measureWithLargestChild, com.midavo.egy.compass.R.attr.showDividers};
    public static final int[] LIST_POPUP_WINDOW_ATTRS = {android.R.attr.dropDownHorizontalOffset,
            android.R.attr.dropDownVerticalOffset};
    public static final int[] MENU_GROUP_ATTRS = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] MENU_ITEM_ATTRS = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
            com.midavo.egy.compass.R.attr.actionLayout, com.midavo.egy.compass.R.attr.actionProviderClass,
            com.midavo.egy.compass.R.attr.actionViewClass, com.midavo.egy.compass.R.attr.alphabeticModifiers,
            com.midavo.egy.compass.R.attr.contentDescription, com.midavo.egy.compass.R.attr.iconTint,
            com.midavo.egy.compass.R.attr.iconTintMode, com.midavo.egy.compass.R.attr.numericModifiers,
            com.midavo.egy.compass.R.attr.showAsAction, com.midavo.egy.compass.R.attr.tooltipText};
    public static final int[] MENU_VIEW_ATTRS = {android.R.attr.windowAnimationStyle,
            android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider,
            android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
            com.midavo.egy.compass.R.attr.preserveIconSpacing, com.midavo.egy.compass.R.attr.subMenuArrow};
    public static final int[] POPUP_WINDOW_ATTRS = {android.R.attr.popupBackground,
            android.R.attr.popupAnimationStyle, com.midavo.egy.compass.R.attr.overlapAnchor};
    public static final int[] RECYCLE_LIST_VIEW_ATTRS = {com.midavo.egy.compass.R.attr.paddingBottomNoButtons,
            com.midavo.egy.compass.R.attr.paddingTopNoTitle};
    public static final int[] SEARCH_VIEW_ATTRS = {android.R.attr.textAppearance, android.R.attr.focusable,
            android.R.attr.maxWidth, android.R.attr.text, android.R.attr.hint, android.R.attr.inputType,
            android.R.attr.imeOptions, com.midavo.egy.compass.R.attr.animateMenuItems,
            com.midavo.egy.compass.R.attr.animateNavigationIcon, com.midavo.egy.compass.R.attr.autoShowKeyboard,
            com.midavo.egy.compass.R.attr.closeIcon, com.midavo.egy.compass.R.attr.commitIcon,
            com.midavo.egy.compass.R.attr.defaultQueryHint, com.midavo.egy.compass.R.attr.goIcon,
            com.midavo.egy.compass.R.attr.headerLayout, com.midavo.egy.compass.R.attr.hideNavigationIcon,
            com.midavo.egy.compass.R.attr.iconifiedByDefault, com.midavo.egy.compass.R.attr.layout,
            com.midavo.egy.compass.R.attr.queryBackground, com.midavo.egy.compass.R.attr.queryHint,
            com.midavo.egy.compass.R.attr.searchHintIcon, com.midavo.egy.compass.R.attr.searchIcon,
            com.midavo.egy.compass.R.attr.searchPrefixText, com.midavo.egy.compass.R.attr.submitBackground,
            com.midavo.egy.compass.R.attr.suggestionRowLayout, com.midavo.egy.compass.R.attr.useDrawerArrowDrawable,
            com.midavo.egy.compass.R.attr.voiceIcon};
    public static final int[] SPINNER_ATTRS = {android.R.attr.entries, android.R.attr.popupBackground,
            android.R.attr.prompt, android.R.attr.dropDownWidth, com.midavo.egy.compass.R.attr.popupTheme};
    public static final int[] SWITCH_ATTRS = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb,
            com.midavo.egy.compass.R.attr.showText, com.midavo.egy.compass.R.attr.splitTrack,
            com.midavo.egy.compass.R.attr.switchMinWidth, com.midavo.egy.compass.R.attr.switchPadding,
            com.midavo.egy.compass.R.attr.switchTextAppearance, com.midavo.egy.compass.R.attr.thumbTextPadding,
            com.midavo.egy.compass.R.attr.thumbTint, com.midavo.egy.compass.R.attr.thumbTintMode,
            com.midavo.egy.compass.R.attr.track, com.midavo.egy.compass.R.attr.trackTint,
            com.midavo.egy.compass.R.attr.trackTintMode};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.textFontWeight, com.midavo.egy.compass.R.attr.fontFamily,
            com.midavo.egy.compass.R.attr.fontVariationSettings, com.midavo.egy.compass.R.attr.textAllCaps,
            com.midavo.egy.compass.R.attr.textLocale};
    public static final int[] TOOLBAR_ATTRS = {android.R.attr.gravity, android.R.attr.minHeight,
            com.midavo.egy.compass.R.attr.buttonGravity, com.midavo.egy.compass.R.attr.collapseContentDescription,
            com.midavo.egy.compass.R.attr.collapseIcon, com.midavo.egy.compass.R.attr.contentInsetEnd,
            com.midavo.egy.compass.R.attr.contentInsetEndWithActions, com.midavo.egy.compass.R.attr.contentInsetLeft,
            com.midavo.egy.compass.R.attr.contentInsetRight, com.midavo.egy.compass.R.attr.contentInsetStart,
            com.midavo.egy.compass.R.attr.contentInsetStartWithNavigation, com.midavo.egy.compass.R.attr.logo,
            com.midavo.egy.compass.R.attr.logoDescription, com.midavo.egy.compass.R.attr.maxButtonHeight,
            com.midavo.egy.compass.R.attr.menu, com.midavo.egy.compass.R.attr.navigationContentDescription,
            com.midavo.egy.compass.R.attr.navigationIcon, com.midavo.egy.compass.R.attr.popupTheme,
            com.midavo.egy.compass.R.attr.subtitle, com.midavo.egy.compass.R.attr.subtitleTextAppearance,
            com.midavo.egy.compass.R.attr.subtitleTextColor, com.midavo.egy.compass.R.attr.title,
            com.midavo.egy.compass.R.attr.titleMargin, com.midavo.egy.compass.R.attr.titleMarginBottom,
            com.midavo.egy.compass.R.attr.titleMarginEnd, com.midavo.egy.compass.R.attr.titleMarginStart,
            com.midavo.egy.compass.R.attr.titleMarginTop, com.midavo.egy.compass.R.attr.titleMargins,
            com.midavo.egy.compass.R.attr.titleTextAppearance, com.midavo.egy.compass.R.attr.titleTextColor};
    public static final int[] VIEW_ATTRS = {android.R.attr.theme, android.R.attr.focusable,
            com.midavo.egy.compass.R.attr.paddingEnd, com.midavo.egy.compass.R.attr.paddingStart,
            com.midavo.egy.compass.R.attr.theme};
    public static final int[] BACKGROUND_TINT_ATTRS = {android.R.attr.background,
            com.midavo.egy.compass.R.attr.backgroundTint, com.midavo.egy.compass.R.attr.backgroundTintMode};
    public static final int[] VIEW_STUB_ATTRS = {android.R.attr.id, android.R.attr.layout,
            android.R.attr.inflatedId};
    public static final int[] SWIPE_REFRESH_ATTRS = {
            com.midavo.egy.compass.R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};

    /**
     * Returns true when any pattern in the array matches at the start of input; a null array, a
     * null input or an empty array gives false.
     */
    public static boolean matchesAnyRegex(JSONArray patterns, String input) {
        if (!(patterns == null || input == null)) {
            int length = patterns.length();
            int i = 0;
            while (i < length) {
                int next = i + 1;
                // optString turns each element into a string, so an entry that is not a JSON
                // string is compiled from its string form.
                String pattern = patterns.optString(i);
                try {
                    BooleanFlag ignoreCaseFlag = Flags.REGEX_IGNORE_CASE;
                    AppComponent appComponent = AppComponent.instance;
                    // Each pattern is compiled again on every call; flag value 2 is
                    // Pattern.CASE_INSENSITIVE, applied only while REGEX_IGNORE_CASE is true.
                    // lookingAt anchors the match at the start of input but not at its end, so
                    // pattern "ab" matches input "abc".
                    if ((((Boolean) appComponent.flags.get(ignoreCaseFlag)).booleanValue() ? Pattern.compile(pattern, 2) : Pattern.compile(pattern)).matcher(input).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    // A malformed pattern is reported and skipped, and the loop goes on, so one
                    // bad entry does not hide a later pattern that matches.
                    FragmentComponentImpl.instance.errorReporter.report(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
                }
                i = next;
            }
        }
        return false;
    }

    /**
     * Picks the narrowest array able to hold every value a bucket table of this size stores; size
     * must be a power of two from 2 to 2^30.
     */
    public static Object allocateArrayForSize(int size) {
        // Integer.highestOneBit(size) equals size only for powers of two: 12 gives 8 and is
        // rejected, while 16 gives 16 and passes.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        } else if (size <= 256) {
            return new byte[size];
        } else {
            return size <= 65536 ? new short[size] : new int[size];
        }
    }

    /**
     * Requires a non-null record; the Snapshot takes id, icon and position straight from the
     * record's fields, and url and title through its getters.
     */
    public static final Snapshot toSnapshot(Record record) {
        NullChecks.checkParameter(record, "<this>");
        return new Snapshot(record.id, record.getUrl(), record.getTitle(), record.icon, record.position);
    }

    /**
     * Passes each line of reader to action and closes the reader on both normal exit and failure.
     */
    public static final void forEachLine(Reader reader, Function1 action) {
        // A reader that is already buffered is used as it is, so its buffer and position are
        // shared; any other reader is wrapped with an 8192-char buffer.
        BufferedReader bufferedReader;
        if (reader instanceof BufferedReader) {
            bufferedReader = (BufferedReader) reader;
        } else {
            bufferedReader = new BufferedReader(reader, 8192);
        }
        try {
            // The sequence reads lazily, one line per iterator step, so action sees each line
            // before the next is read, and an exception from action stops the reading.
            Sequence lineSequence = TextStreamsKt.lineSequence(bufferedReader);
            for (Iterator iterator = lineSequence.iterator(); iterator.hasNext();) {
                Object line = iterator.next();
                action.invoke(line);
            }
        } catch (Throwable e) {
            // Rethrowing inside try/finally closes the reader with the caught throwable passed
            // along, then lets that same throwable reach the caller.
            try {
                throw e;
            } finally {
                Helpers.closeFinally(bufferedReader, e);
            }
        }
        // Reached only after every line was consumed without error; the null cause marks a normal
        // close, so the reader is closed once on each path.
        Helpers.closeFinally(bufferedReader, null);
    }

    /**
     * Writes value in little-endian order into bytes and returns that same array, e.g. 0x12345678
     * becomes 78 56 34 12; any length other than 4 throws InvalidLengthException carrying the
     * actual size.
     */
    public static final byte[] writeLittleEndianInt(int value, byte[] bytes) throws InvalidLengthException {
        NullChecks.checkParameter(bytes, "bytes");
        if (bytes.length == 4) {
            bytes[0] = (byte) (value & 255);
            bytes[1] = (byte) ((value >>> 8) & 255);
            bytes[2] = (byte) ((value >>> 16) & 255);
            bytes[3] = (byte) ((value >>> 24) & 255);
            return bytes;
        }
        throw new InvalidLengthException("bytes size is " + bytes.length);
    }

    /**
     * PREFER_PRIMARY_PROVIDER is tested first, so it wins when both flags are true; with neither
     * flag set the fallback provider is returned.
     */
    public static CipherProvider selectCipherProvider() {
        BooleanFlag primaryFlag = Flags.PREFER_PRIMARY_PROVIDER;
        AppComponent appComponent = AppComponent.instance;
        if (((Boolean) appComponent.flags.get(primaryFlag)).booleanValue()) {
            return CipherProviders.primary;
        }
        return ((Boolean) appComponent.flags.get(Flags.PREFER_SECONDARY_PROVIDER)).booleanValue() ? CipherProviders.secondary : CipherProviders.fallback;
    }

    /**
     * Builds an AdResponseTask and blocks the calling thread for up to 50000 ms while waiting for
     * the first response on its queue.
     */
    public static zzfts fetchAdResponse(Context context, int requestType, String requestId, String payload, AdRequestStats stats) {
        AdResponseTask task = new AdResponseTask(context, requestType, requestId, payload, stats);
        zzfts response;
        try {
            // poll returns null once the timeout passes; that case is handled like an interrupt,
            // with no status update and an empty zzfts as the result.
            response = (zzfts) task.responses.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is logged as event 2009 against the task's start time and is then
            // treated as a missing response.
            task.logEvent(2009, task.startTime, e);
            response = null;
        }
        // Event 3004 is logged on every path, after the wait ends by response, timeout or
        // interrupt.
        task.logEvent(3004, task.startTime, null);
        if (response != null) {
            // AdRequestStats.lastStatus is shared static state; it is left as it was when no
            // response arrived.
            AdRequestStats.lastStatus = response.p == 7 ? 3 : 2;
        }
        // Callers never receive null: a timeout or an interrupt yields a freshly constructed
        // zzfts.
        return response == null ? new zzfts() : response;
    }

    /**
     * Builds the keyset primitive once and caches it in keysetHandle; true means a primitive is
     * stored, false means it stays unset and a later call tries again from the start.
     */
    public static boolean initKeysetHandle(ReflectionLoader loader) throws IllegalAccessException, InvocationTargetException {
        if (keysetHandle != null) {
            return true;
        }
        // A non-empty ENCODED_KEYSET flag takes precedence; the loader is consulted only when the
        // flag is null or empty.
        StringFlag key = Flags.ENCODED_KEYSET;
        String value = (String) AppComponent.instance.flags.get(key);
        if (value == null || value.length() == 0) {
            value = null;
            if (loader != null) {
                // The method found by the loader is invoked statically (null receiver) and must
                // return the encoded keyset as a String. A missing loader, missing method or null
                // result makes this call return false, and a failure inside the invoked method
                // surfaces as InvocationTargetException.
                Method method = loader.findMethod("JUzcgAa7QiZMDmYjeHwtF22qOBbojTFP/5L28xsdeCx9uYvsAo6FDNhapuA6bStH", "U55JZyt+fru+djXeCzNGPL143KELIHwp5RNEO07WiP4=");
                if (method != null) {
                    value = (String) method.invoke(null);
                }
            }
            if (value == null) {
                return false;
            }
        }
        byte[] decoded;
        try {
            // Text that is not valid Base64 makes this return false rather than throw.
            decoded = Base64Codec.decode(value, true);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            // parseKeyset with InsecureSecretKeyAccess reads a keyset serialized as cleartext
            // protobuf; a malformed keyset throws GeneralSecurityException, which lands in the
            // catch below.
            KeysetHandle keyset = TinkProtoKeysetFormat.parseKeyset(decoded, com.google.crypto.tink.InsecureSecretKeyAccess.get());
            // Registration has to come before getPrimitive, because the wrapper registered next is
            // what lets the keyset be turned into a KeysetPrimitive.
            Config.register(TinkConfig.LATEST);
            com.google.crypto.tink.internal.MutablePrimitiveRegistry.globalInstance().registerPrimitiveWrapper(new DefaultWrapper());
            KeysetPrimitive primitive = (KeysetPrimitive) keyset.getPrimitive(KeysetPrimitive.class);
            // The result is stored even when null, so a null primitive leaves the handle unset and
            // the call returns false.
            keysetHandle = primitive;
            if (primitive != null) {
                return true;
            }
        } catch (GeneralSecurityException e) {
            // An unusable keyset leaves the handle unset.
        }
        return false;
    }

    // Computes a Poly1305 tag of data under a 32-byte key.
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        // r is read as five 26-bit limbs from key bytes 0..15, where limb k starts at bit 26k,
        // i.e. byte 3k shifted right by 2k bits (limb 1: byte 3, shift 2). The second mask on each
        // limb applies the Poly1305 clamp, clearing the bits of r the algorithm requires to be
        // zero.
        long r0 = (readUnsignedIntLE(key, 0) >> 0) & 0x3ffffffL;
        long r1 = (readUnsignedIntLE(key, 3) >> 2) & 0x3ffffffL & 0x3ffff03L;
        long r2 = (readUnsignedIntLE(key, 6) >> 4) & 0x3ffffffL & 0x3ffc0ffL;
        long r3 = (readUnsignedIntLE(key, 9) >> 6) & 0x3ffffffL & 0x3f03fffL;
        long r4 = (readUnsignedIntLE(key, 12) >> 8) & 0x3ffffffL & 0xfffffL;
        // Because 2^130 is congruent to 5 modulo p = 2^130 - 5, a partial product landing at limb
        // 5 or above folds back into limb k - 5 times 5; s1..s4 precompute those multiples of r.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        // Seventeen bytes leave room for the 1 byte appended after a full 16-byte block; the
        // buffer is reused across blocks, which is why a short final block must zero its tail.
        byte[] block = new byte[17];
        long h0 = 0L;
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        int i = 0;
        while (i < data.length) {
            // Empty data skips the loop and leaves h = 0, so the tag is then just key bytes
            // 16..31.
            int min = Math.min(16, data.length - i);
            System.arraycopy(data, i, block, 0, min);
            // The appended 1 marks where the block's bytes end: for a 5-byte tail, block[5] = 1
            // and bytes 6..16 are zeroed, while for a full block block[16] = 1 adds 2^128.
            block[min] = 1;
            if (min != 16) {
                Arrays.fill(block, min + 1, 17, (byte) 0);
            }
            long t0 = h0 + ((readUnsignedIntLE(block, 0) >> 0) & 0x3ffffffL);
            long t1 = h1 + ((readUnsignedIntLE(block, 3) >> 2) & 0x3ffffffL);
            long t2 = h2 + ((readUnsignedIntLE(block, 6) >> 4) & 0x3ffffffL);
            long t3 = h3 + ((readUnsignedIntLE(block, 9) >> 6) & 0x3ffffffL);
            // Limb 4 covers bits 104..129, so block[16] shifted left by 24 lands on bit 128.
            long t4 = h4 + (((readUnsignedIntLE(block, 12) >> 8) & 0x3ffffffL) | (block[16] << 24));
            // d0..d4 form (h + block) * r modulo p, each passing its bits above 26 into the next.
            // Every t is below about 2^27 and every s below 5 * 2^26, so each product stays under
            // 2^56 and each sum of five well inside a signed long.
            long d0 = t4 * s1 + t3 * s2 + t2 * s3 + t1 * s4 + t0 * r0;
            long d1 = t4 * s2 + t3 * s3 + t2 * s4 + t1 * r0 + t0 * r1 + (d0 >> 26);
            long d2 = t4 * s3 + t3 * s4 + t2 * r0 + t1 * r1 + t0 * r2 + (d1 >> 26);
            long d3 = t4 * s4 + t3 * r0 + t2 * r1 + t1 * r2 + t0 * r3 + (d2 >> 26);
            long d4 = t4 * r0 + t3 * r1 + t2 * r2 + t1 * r3 + t0 * r4 + (d3 >> 26);
            // Bits of d4 above 26 sit at 2^130 and higher, so they re-enter limb 0 times 5; that
            // sum's carry goes into h1, which may exceed 26 bits until the next round or the final
            // carry chain.
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h0 = carry & 0x3ffffffL;
            i += 16;
            h4 = d4 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h2 = d2 & 0x3ffffffL;
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
        }
        // After the loop, a full carry chain makes every limb fit 26 bits, again folding the top
        // overflow into limb 0 times 5.
        long sum2 = h2 + (h1 >> 26);
        long fin2 = sum2 & 0x3ffffffL;
        long sum3 = h3 + (sum2 >> 26);
        long fin3 = sum3 & 0x3ffffffL;
        long sum4 = h4 + (sum3 >> 26);
        long fin4 = sum4 & 0x3ffffffL;
        long sum0 = (sum4 >> 26) * 5L + h0;
        long fin0 = sum0 & 0x3ffffffL;
        long fin1 = (h1 & 0x3ffffffL) + (sum0 >> 26);
        // g = h + 5 - 2^130; it replaces h unless it went negative
        long g0 = fin0 + 5L;
        long g1 = (g0 >> 26) + fin1;
        long g2 = fin2 + (g1 >> 26);
        long g3 = fin3 + (g2 >> 26);
        // The top limb starts at bit 104, so subtracting 2^26 from it subtracts 2^130 from the
        // whole value, making g equal h - p.
        long g4 = fin4 + (g3 >> 26) - 67108864L;
        // An arithmetic shift spreads g4's sign: keepH is all ones when g is negative (h below p)
        // and zero otherwise, so the masks below pick h or g without a branch.
        long keepH = g4 >> 63;
        long keepG = ~keepH;
        long out1 = (g1 & 0x3ffffffL & keepG) | (fin1 & keepH);
        long out2 = (fin2 & keepH) | (g2 & 0x3ffffffL & keepG);
        long out3 = (fin3 & keepH) | (g3 & 0x3ffffffL & keepG);
        // The 26-bit limbs are repacked into 32-bit words (limb 1 starts at bit 26, so out1 << 26
        // fills the top six bits of word 0), then s from key bytes 16..31 is added, each word's
        // carry passing on through >> 32.
        long word0 = readUnsignedIntLE(key, 16) + (((fin0 & keepH) | (g0 & 0x3ffffffL & keepG) | (out1 << 26)) & 0xffffffffL);
        long word1 = readUnsignedIntLE(key, 20) + (((out1 >> 6) | (out2 << 20)) & 0xffffffffL) + (word0 >> 32);
        long word2 = readUnsignedIntLE(key, 24) + (((out3 << 14) | (out2 >> 12)) & 0xffffffffL) + (word1 >> 32);
        // Like the reads above, this needs key to hold at least 32 bytes; a shorter key throws
        // ArrayIndexOutOfBoundsException.
        long pad3 = readUnsignedIntLE(key, 28);
        byte[] mac = new byte[16];
        writeUnsignedIntLE(mac, word0 & 0xffffffffL, 0);
        writeUnsignedIntLE(mac, word1 & 0xffffffffL, 4);
        writeUnsignedIntLE(mac, word2 & 0xffffffffL, 8);
        // The last word keeps only 32 bits and drops any carry above them, so the tag is (h + s)
        // modulo 2^128 in little-endian order.
        writeUnsignedIntLE(mac, ((((out3 >> 18) | (((fin4 & keepH) | (g4 & keepG)) << 8)) & 0xffffffffL) + pad3 + (word2 >> 32)) & 0xffffffffL, 12);
        return mac;
    }

    /**
     * The card's background drawable. The padding follows the card's own elevation settings.
     */
    public android.graphics.drawable.Drawable getCardBackground(CardView card) {
        return card.getBackground();
    }

    public float getCardElevation(CardView card) {
        return card.getRadius();
    }

    public float getCardRadius(CardView card) {
        return card.getMaxCardElevation();
    }

    public void setCardRadius(CardView card, float radius) {
        card.setMaxCardElevation(radius);
    }

    public void updateCardPadding(CardView card) {
        card.setMaxCardElevation(card.getMaxCardElevation());
    }

    /**
     * Reads a slot from a table made by allocateArrayForSize; byte and short slots are masked, so
     * 0xFF reads as 255 and 0xFFFF as 65535 rather than negative. Any table that is neither byte[]
     * nor short[] is cast to int[], throwing ClassCastException if it is not one.
     */
    public static int getUnsignedElement(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        }
        return table instanceof short[] ? ((short[]) table)[index] & 65535 : ((int[]) table)[index];
    }

    /**
     * There is no length check, so offset + 3 must lie inside bytes; the final mask drops sign
     * extension, so bytes FF FF FF FF give 4294967295 rather than -1.
     */
    public static long readUnsignedIntLE(byte[] bytes, int offset) {
        return ((long) ((bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | ((bytes[offset + 3] & 255) << 24))) & 4294967295L;
    }

    // Unlinks the entry for key (and value, when values are given) from its hash chain; returns its index or -1.
    public static int removeHashEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int entryIndex;
        // The smeared hash is used twice: its low bits (hash & mask) choose the bucket, and its
        // high bits, stored in each entry, reject most mismatches before any key comparison.
        int hash = Hashing.smear(key);
        int bucket = hash & mask;
        // Bucket and link values hold an entry index plus one, so 0 means an empty bucket or the
        // end of a chain.
        int next = getUnsignedElement(table, bucket);
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int previous = -1;
        do {
            entryIndex = next - 1;
            // Each entries slot packs its owner's hash bits above mask with the link to the next
            // entry in the low bits; with mask 7, an entry of 0x2B has prefix 0x28 and link 3,
            // meaning entry index 2.
            int entry = entries[entryIndex];
            // With a null values array an entry matches on key alone; otherwise both its key and
            // its value must be equal.
            if ((entry & hashPrefixMask) != hashPrefix || !NullChecks.areEqual(key, keys[entryIndex]) || (values != null && !NullChecks.areEqual(value, values[entryIndex]))) {
                int nextInChain = entry & mask;
                previous = entryIndex;
                next = nextInChain;
            } else {
                int nextInChain = entry & mask;
                if (previous == -1) {
                    // Removing the chain head repoints the bucket itself; removing a later entry
                    // rewrites only the previous entry's link bits and keeps its hash prefix.
                    setElement(table, bucket, nextInChain);
                } else {
                    entries[previous] = (nextInChain & mask) | (entries[previous] & hashPrefixMask);
                }
                // Only links change here; the removed slot's contents in entries, keys and values
                // are left as they were.
                return entryIndex;
            }
        } while (next != 0);
        return -1;
    }

    // Schoolbook product of two 10-limb field elements into 19 unreduced limbs.
    public static void mulLimbs(long[] out, long[] a, long[] b) {
        // Limbs start at bits 0, 26, 51, 77, 102 and so on, so when both indices are odd the
        // product sits one bit above its output limb: a1 * b1 lands at 2^52 = 2 * 2^51, hence the
        // factor 2 on such terms.
        out[0] = a[0] * b[0];
        out[1] = a[0] * b[1] + a[1] * b[0];
        out[2] = 2 * a[1] * b[1] + a[0] * b[2] + a[2] * b[0];
        out[3] = a[1] * b[2] + a[2] * b[1] + a[0] * b[3] + a[3] * b[0];
        out[4] = 2 * (a[1] * b[3] + a[3] * b[1]) + a[2] * b[2] + a[0] * b[4] + a[4] * b[0];
        out[5] = a[2] * b[3] + a[3] * b[2] + a[1] * b[4] + a[4] * b[1] + a[0] * b[5] + a[5] * b[0];
        out[6] = 2 * (a[3] * b[3] + a[1] * b[5] + a[5] * b[1]) + a[2] * b[4] + a[4] * b[2] + a[0] * b[6] + a[6] * b[0];
        out[7] = a[3] * b[4] + a[4] * b[3] + a[2] * b[5] + a[5] * b[2] + a[1] * b[6] + a[6] * b[1] + a[0] * b[7] + a[7] * b[0];
        out[8] = 2 * (a[3] * b[5] + a[5] * b[3] + a[1] * b[7] + a[7] * b[1]) + a[4] * b[4] + a[2] * b[6] + a[6] * b[2] + a[0] * b[8] + a[8] * b[0];
        out[9] = a[4] * b[5] + a[5] * b[4] + a[3] * b[6] + a[6] * b[3] + a[2] * b[7] + a[7] * b[2] + a[1] * b[8] + a[8] * b[1] + a[0] * b[9] + a[9] * b[0];
        out[10] = 2 * (a[5] * b[5] + a[3] * b[7] + a[7] * b[3] + a[1] * b[9] + a[9] * b[1]) + a[4] * b[6] + a[6] * b[4] + a[2] * b[8] + a[8] * b[2];
        out[11] = a[5] * b[6] + a[6] * b[5] + a[4] * b[7] + a[7] * b[4] + a[3] * b[8] + a[8] * b[3] + a[2] * b[9] + a[9] * b[2];
        out[12] = 2 * (a[5] * b[7] + a[7] * b[5] + a[3] * b[9] + a[9] * b[3]) + a[6] * b[6] + a[4] * b[8] + a[8] * b[4];
        out[13] = a[6] * b[7] + a[7] * b[6] + a[5] * b[8] + a[8] * b[5] + a[4] * b[9] + a[9] * b[4];
        out[14] = 2 * (a[7] * b[7] + a[5] * b[9] + a[9] * b[5]) + a[6] * b[8] + a[8] * b[6];
        out[15] = a[7] * b[8] + a[8] * b[7] + a[6] * b[9] + a[9] * b[6];
        out[16] = 2 * (a[7] * b[9] + a[9] * b[7]) + a[8] * b[8];
        out[17] = a[8] * b[9] + a[9] * b[8];
        // out needs at least 19 slots, since 9 + 9 = 18 is the highest product index.
        out[18] = 2 * a[9] * b[9];
    }

    public static void writeUnsignedIntLE(byte[] bytes, long value, int offset) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) ((int) (255 & value));
            value >>= 8;
        }
    }

    /**
     * Ignores name and returns the same no-op loader for every request.
     */
    @Override
    public CacheLoader getLoaderFor(String name) {
        return NoOpCacheLoader.INSTANCE;
    }

    /**
     * Supplies no configuration, so callers receive null.
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return null;
    }

    /**
     * The cast throws ClassCastException for a listener of any other type, and requireNonNull
     * throws NullPointerException for null.
     */
    @Override
    public void checkListener(Object listener) {
        Objects.requireNonNull((EventSource.Listener) listener);
    }

    /**
     * Reads four bytes in the buffer's current byte order and treats them as unsigned, so a read
     * of -2 becomes 4294967294.
     */
    public static long getUnsignedInt(ByteBuffer byteBuffer) {
        long value = (long) byteBuffer.getInt();
        return value < 0 ? value + 4294967296L : value;
    }

    /**
     * Writes narrow value to the table's element type; allocateArrayForSize sizes each table so
     * that the links it holds fit the unsigned range of that type.
     */
    public static void setElement(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Combines two unsigned 32-bit reads, high word first; a high word of 1 and a low word of 5
     * give 2^32 + 5.
     */
    public static long getUnsignedLong(ByteBuffer byteBuffer) {
        long unsignedInt = getUnsignedInt(byteBuffer) << 32;
        // A high word of 2^31 or more shifts into the sign bit and makes the value negative; that
        // case throws after four bytes have already been consumed.
        if (unsignedInt >= 0) {
            return getUnsignedInt(byteBuffer) + unsignedInt;
        }
        throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    }

    /**
     * Carries a 10-limb element back into alternating 26- and 25-bit ranges and needs an array of
     * at least 11 slots. Division truncates toward zero, so a negative limb keeps its sign; e.g.
     * limbs[0] = 2^26 + 5 leaves 5 and adds 1 to limbs[1].
     */
    public static void carryReduce(long[] limbs) {
        // carryReduceWide leaves the old limbs 10..18 in place, so slot 10 must be cleared before
        // it collects the carry out of limb 9.
        limbs[10] = 0;
        for (int i = 0; i < 10; i += 2) {
            long carry = limbs[i] / 67108864;
            limbs[i] = limbs[i] - (carry << 26);
            int odd = i + 1;
            limbs[odd] = limbs[odd] + carry;
            long oddCarry = limbs[odd] / 33554432;
            limbs[odd] = limbs[odd] - (oddCarry << 25);
            limbs[i + 2] = limbs[i + 2] + oddCarry;
        }
        // The carry out of limb 9 sits at 2^255, which is 19 modulo 2^255 - 19, so it is added to
        // limb 0 as 16 + 1 + 1 + 1 times its value.
        limbs[0] = limbs[0] + (limbs[10] << 4);
        limbs[0] = limbs[0] + limbs[10] + limbs[10] + limbs[10];
        limbs[10] = 0;
        // One more carry from limb 0 to limb 1 is needed because the folded value can push limb 0
        // past 26 bits.
        long carry = limbs[0] / 67108864;
        limbs[0] = limbs[0] - (carry << 26);
        limbs[1] = limbs[1] + carry;
    }

    // Folds limbs 10..18 back into 0..8 by multiplying them with 19.
    public static void carryReduceWide(long[] limbs) {
        // Limb 10 + k sits exactly 2^255 above limb k (limb 10 would start at bit 255, limb 11 at
        // 281 = 255 + 26), and 2^255 is 19 modulo 2^255 - 19; 19 is built as a shift by 4 plus
        // three additions. Limbs 10..18 are not cleared, so carryReduce has to follow.
        limbs[8] = limbs[8] + (limbs[18] << 4);
        limbs[8] = limbs[8] + limbs[18] + limbs[18] + limbs[18];
        limbs[7] = limbs[7] + (limbs[17] << 4);
        limbs[7] = limbs[7] + limbs[17] + limbs[17] + limbs[17];
        limbs[6] = limbs[6] + (limbs[16] << 4);
        limbs[6] = limbs[6] + limbs[16] + limbs[16] + limbs[16];
        limbs[5] = limbs[5] + (limbs[15] << 4);
        limbs[5] = limbs[5] + limbs[15] + limbs[15] + limbs[15];
        limbs[4] = limbs[4] + (limbs[14] << 4);
        limbs[4] = limbs[4] + limbs[14] + limbs[14] + limbs[14];
        limbs[3] = limbs[3] + (limbs[13] << 4);
        limbs[3] = limbs[3] + limbs[13] + limbs[13] + limbs[13];
        limbs[2] = limbs[2] + (limbs[12] << 4);
        limbs[2] = limbs[2] + limbs[12] + limbs[12] + limbs[12];
        limbs[1] = limbs[1] + (limbs[11] << 4);
        limbs[1] = limbs[1] + limbs[11] + limbs[11] + limbs[11];
        // Limb 9 gets no fold because the 19-limb product ends at index 18.
        limbs[0] = limbs[0] + (limbs[10] << 4);
        limbs[0] = limbs[0] + limbs[10] + limbs[10] + limbs[10];
    }

    /**
     * Adds limb by limb with no carry, so results may exceed the 26/25-bit widths and stay
     * unreduced.
     */
    public static void addFieldElements(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] + b[i];
        }
    }

    /**
     * The product is built in its own 19-slot array and copied to out only at the end, so out may
     * be the same array as a or b.
     */
    public static void multiplyAndReduce(long[] out, long[] a, long[] b) {
        long[] product = new long[19];
        mulLimbs(product, a, b);
        carryReduceWide(product);
        carryReduce(product);
        System.arraycopy(product, 0, out, 0, 10);
    }

    /**
     * Same limb arithmetic as mulLimbs with b equal to a: each symmetric pair a[i] * a[j] is
     * written once and doubled, e.g. square[1] = 2 * a0 * a1, and odd-odd pairs double again,
     * giving terms like 4 * a1 * a3. As in multiplyAndReduce, out may alias a.
     */
    public static void squareFieldElement(long[] out, long[] a) {
        long[] square = new long[19];
        square[0] = a[0] * a[0];
        square[1] = (a[0] + a[0]) * a[1];
        square[2] = 2 * (a[0] * a[2] + a[1] * a[1]);
        square[3] = 2 * (a[1] * a[2] + a[0] * a[3]);
        square[4] = 2 * a[0] * a[4] + 4 * a[1] * a[3] + a[2] * a[2];
        square[5] = 2 * (a[2] * a[3] + a[1] * a[4] + a[0] * a[5]);
        square[6] = 2 * (2 * a[1] * a[5] + a[0] * a[6] + a[2] * a[4] + a[3] * a[3]);
        square[7] = 2 * (a[3] * a[4] + a[2] * a[5] + a[1] * a[6] + a[0] * a[7]);
        square[8] = 2 * (2 * (a[3] * a[5] + a[1] * a[7]) + a[0] * a[8] + a[2] * a[6]) + a[4] * a[4];
        square[9] = 2 * (a[4] * a[5] + a[3] * a[6] + a[2] * a[7] + a[1] * a[8] + a[0] * a[9]);
        square[10] = 2 * (2 * (a[3] * a[7] + a[1] * a[9]) + a[2] * a[8] + a[4] * a[6] + a[5] * a[5]);
        square[11] = 2 * (a[5] * a[6] + a[4] * a[7] + a[3] * a[8] + a[2] * a[9]);
        square[12] = 2 * (2 * (a[5] * a[7] + a[3] * a[9]) + a[4] * a[8]) + a[6] * a[6];
        square[13] = 2 * (a[6] * a[7] + a[5] * a[8] + a[4] * a[9]);
        square[14] = 2 * (2 * a[5] * a[9] + a[6] * a[8] + a[7] * a[7]);
        square[15] = 2 * (a[7] * a[8] + a[6] * a[9]);
        square[16] = 4 * a[7] * a[9] + a[8] * a[8];
        square[17] = 2 * a[8] * a[9];
        square[18] = (a[9] + a[9]) * a[9];
        carryReduceWide(square);
        carryReduce(square);
        System.arraycopy(square, 0, out, 0, 10);
    }

    /**
     * Limbs may become negative here; carryReduce and encodeFieldElement both take signed limbs.
     */
    public static void subtractFieldElements(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] - b[i];
        }
    }

    // Fully reduces a 10-limb element modulo 2^255 - 19 and packs it into 32 little-endian bytes.
    public static byte[] encodeFieldElement(long[] element) {
        // Works on a copy, so element itself is not modified.
        long[] limbs = Arrays.copyOf(element, 10);
        // Two passes make each limb nonnegative: a negative limb borrows whole units of 2^26 or
        // 2^25 from the next limb, and a borrow out of limb 9 is taken from limb 0 times 19.
        for (int pass = 0; pass < 2; pass++) {
            int i = 0;
            while (i < 9) {
                long limb = limbs[i];
                int bits = limbBits[i & 1];
                int borrow = -((int) (((limb >> 31) & limb) >> bits));
                limbs[i] = limb + ((long) (borrow << bits));
                i++;
                limbs[i] = limbs[i] - ((long) borrow);
            }
            long last = limbs[9];
            int borrow = -((int) (((last >> 31) & last) >> 25));
            limbs[9] = last + ((long) (borrow << 25));
            limbs[0] = limbs[0] - ((long) (borrow * 19));
        }
        // A final borrow into limb 1 covers limb 0 going negative from the last times-19 step.
        long first = limbs[0];
        int firstBorrow = -((int) (((first >> 31) & first) >> 26));
        limbs[0] = first + ((long) (firstBorrow << 26));
        limbs[1] = limbs[1] - ((long) firstBorrow);
        // Two carry passes then trim each limb to its width and push the excess into the next
        // limb.
        for (int pass = 0; pass < 2; pass++) {
            int i = 0;
            while (i < 9) {
                long limb = limbs[i];
                int parity = i & 1;
                int bits = limbBits[parity];
                limbs[i] = ((long) limbMasks[parity]) & limb;
                i++;
                limbs[i] = limbs[i] + ((long) ((int) (limb >> bits)));
            }
        }
        long top = limbs[9];
        limbs[9] = 0x1ffffffL & top;
        // Bits of limb 9 above 25 wrap into limb 0 times 19, because they sit at 2^255.
        limbs[0] = limbs[0] + ((long) (((int) (top >> 25)) * 19));
        // mask becomes all ones only when the value is at least p = 2^255 - 19: limb 0 must be at
        // least 2^26 - 19 (67108845) and every other limb must equal its full mask. The shift-and
        // chain folds 32 per-bit equality results into the sign bit, so the test needs no branch.
        int mask = ~((((int) limbs[0]) - 67108845) >> 31);
        for (int i = 1; i < 10; i++) {
            int same = ~(((int) limbs[i]) ^ limbMasks[i & 1]);
            same &= same << 16;
            same &= same << 8;
            same &= same << 4;
            same &= same << 2;
            mask &= (same & (same + same)) >> 31;
        }
        // p's limbs are 2^26 - 19 for limb 0, then 2^25 - 1 and 2^26 - 1 alternately, so
        // subtracting them under the mask removes p exactly once when it is needed.
        limbs[0] = limbs[0] - ((long) (0x3ffffed & mask));
        long oddMask = 0x1ffffff & mask;
        limbs[1] = limbs[1] - oddMask;
        for (int i = 2; i < 10; i += 2) {
            limbs[i] = limbs[i] - ((long) (0x3ffffff & mask));
            limbs[i + 1] = limbs[i + 1] - oddMask;
        }
        // Each limb is shifted to its bit position within its starting byte and then OR-ed into
        // four bytes; neighbouring limbs share a byte (limb 0 ends in byte 3, where limb 1 starts
        // at bit 2), which is why OR is used rather than assignment.
        for (int i = 0; i < 10; i++) {
            limbs[i] = limbs[i] << poly1305Shifts[i];
        }
        byte[] out = new byte[32];
        for (int i = 0; i < 10; i++) {
            int offset = poly1305Offsets[i];
            long limb = limbs[i];
            out[offset] = (byte) (out[offset] | (limb & 255));
            out[offset + 1] = (byte) (out[offset + 1] | ((limb >> 8) & 255));
            out[offset + 2] = (byte) (out[offset + 2] | ((limb >> 16) & 255));
            out[offset + 3] = (byte) (out[offset + 3] | ((limb >> 24) & 255));
        }
        return out;
    }

    /**
     * Both the key string and the default come from the application's resources, so defaultRes
     * must name a boolean resource.
     */
    public static final Preference createResourcePreference(SharedPreferences sharedPreferences, int keyRes, int defaultRes) {
        NullChecks.checkParameter(sharedPreferences, "<this>");
        BrowserApp.Companion companion = BrowserApp.Companion;
        String string = companion.getInstance().getResources().getString(keyRes);
        NullChecks.checkExpression(string, "BrowserApp.instance.resources.getString(stringRes)");
        return new BooleanPreference(string, companion.getInstance().getResources().getBoolean(defaultRes), sharedPreferences);
    }

    /**
     * Same as createResourcePreference except that the default is passed in directly; it too
     * yields a BooleanPreference.
     */
    public static final Preference createStringPreference(SharedPreferences sharedPreferences, int keyRes, boolean defaultValue) {
        NullChecks.checkParameter(sharedPreferences, "<this>");
        String string = BrowserApp.Companion.getInstance().getResources().getString(keyRes);
        NullChecks.checkExpression(string, "BrowserApp.instance.resources.getString(stringRes)");
        return new BooleanPreference(string, defaultValue, sharedPreferences);
    }

    /**
     * A pattern wrapped in slashes, such as "/ads[0-9]+/", becomes a RegexRule on the text between
     * them ("ads[0-9]+"); anything else, e.g. "ads", becomes a plain Rule with the same flag.
     */
    public static final Rule toInternalPath(String pattern, boolean flag) {
        if (StringsKt.startsWith(pattern, '/', false) && StringsKt.endsWith(pattern, '/', false)) {
            return new RegexRule(StringsKt.dropLast(StringsKt.drop(pattern, 1), 1), flag);
        }
        return new Rule(pattern, flag);
    }

    /**
     * Inverse of writeLittleEndianInt; the result is a signed int, so FF FF FF FF gives -1, and
     * any length other than 4 throws InvalidLengthException.
     */
    public static final int readLittleEndianInt(byte[] bytes) throws InvalidLengthException {
        NullChecks.checkParameter(bytes, "<this>");
        if (bytes.length == 4) {
            return (bytes[0] & 255) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
        }
        throw new InvalidLengthException();
    }

    /**
     * Only the low 16 bits of value are written, so 0x12345 stores 45 23 and loses the leading 1.
     */
    public static final byte[] writeLittleEndianShort(int value, byte[] bytes) throws InvalidLengthException {
        NullChecks.checkParameter(bytes, "bytes");
        if (bytes.length == 2) {
            bytes[0] = (byte) (value & 255);
            bytes[1] = (byte) ((value >>> 8) & 255);
            return bytes;
        }
        throw new InvalidLengthException();
    }

    /**
     * Returns 0..65535 and is never negative, since both bytes are masked before they are
     * combined.
     */
    public static final int readLittleEndianShort(byte[] bytes) throws InvalidLengthException {
        NullChecks.checkParameter(bytes, "<this>");
        if (bytes.length == 2) {
            return (bytes[0] & 255) | ((bytes[1] & 255) << 8);
        }
        throw new InvalidLengthException();
    }

    /**
     * Reads four big-endian bytes as a signed 32-bit number and divides by 2^30, a 2.30
     * fixed-point value: 0x40000000 gives 1.0 and 0xC0000000 gives -1.0. get into a byte array
     * ignores the buffer's order setting, so the byte order here is fixed.
     */
    public static double readFixed32(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        return (((bytes[0] << 24) & -16777216) | ((bytes[1] << 16) & 16711680) | ((bytes[2] << 8) & 65280) | (bytes[3] & 255)) / 1.073741824E9;
    }

    /**
     * Same big-endian read with a divisor of 2^16, a 16.16 fixed-point value: bytes 00 01 80 00
     * give 98304 / 65536 = 1.5.
     */
    public static double readFixed16Dot16(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        return ((double) (((bytes[0] << 24) & -16777216) | ((bytes[1] << 16) & 16711680) | ((bytes[2] << 8) & 65280) | (bytes[3] & 255))) / 65536.0d;
    }

    /**
     * Codes 2 to 8 each have a name; every other value, including 0, 1 and negatives, maps to
     * WRONG_EXP_SETUP.
     */
    public static String describeErrorCode(int code) {
        if (code == 2) {
            return "CONTEXT_NOT_AN_ACTIVITY";
        }
        if (code == 3) {
            return "CONTEXT_NULL";
        }
        if (code == 4) {
            return "CCT_NOT_SUPPORTED";
        }
        if (code == 5) {
            return "CCT_READY_TO_OPEN";
        }
        if (code == 6) {
            return "ACTIVITY_NOT_FOUND";
        }
        if (code == 7) {
            return "EMPTY_URL";
        }
        return code == 8 ? "UNKNOWN" : "WRONG_EXP_SETUP";
    }

    /**
     * Rules under key are tried in order, and the first whose including patterns match adUnitId
     * while no excluding pattern does supplies the result. A rule with no including array never
     * matches, and one with no excluding array excludes nothing. A null config, a missing array,
     * no match, or a match lacking effective_ad_unit_id each give an empty string.
     */
    public static String findEffectiveAdUnitId(JSONObject config, String adUnitId, String key) {
        if (config == null) {
            return "";
        }
        JSONArray rules = config.optJSONArray(key);
        if (rules != null) {
            int length = rules.length();
            int i = 0;
            while (i < length) {
                int next = i + 1;
                // Array entries that are not JSON objects are skipped.
                JSONObject rule = rules.optJSONObject(i);
                if (rule != null) {
                    JSONArray including = rule.optJSONArray("including");
                    JSONArray excluding = rule.optJSONArray("excluding");
                    if (matchesAnyRegex(including, adUnitId) && !matchesAnyRegex(excluding, adUnitId)) {
                        return rule.optString("effective_ad_unit_id", "");
                    }
                }
                i = next;
            }
        }
        return "";
    }
}
