package ui;

import android.content.res.Resources;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Small view helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** dp in pixels at the display's density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Opens the sheet fully, and closing it skips the half-collapsed state. */
    public static void setupBottomSheet(BottomSheetDialog dialog) {
        BottomSheetBehavior behavior = dialog.getBehavior();
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
