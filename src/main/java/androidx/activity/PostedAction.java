/*
 * Defers one of four UI actions, chosen by an integer code, on a target object, so the work can
 * run later as a Runnable. The constructor only stores both values; run casts target to the type
 * that code expects: 0 presses back on a ComponentDialog, 1 clears a SearchView's focus, 2 expands
 * the BrowserActivity's tabs bottom sheet, and every other code applies setupBottomSheet to a
 * BottomSheetDialog.
 */
package androidx.activity;

import android.view.ViewGroup;

import app.util.NullChecks;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.search.SearchView;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

import ui.ViewUtils;

public final class PostedAction implements Runnable {
    public final int action;
    public final Object target;

    public PostedAction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The action code decides how target is cast, so target and code must match or a
        // ClassCastException follows.
        switch (this.action) {
            case 0:
                ((ComponentDialog) this.target).onBackPressed();
                return;
            case 1:
                SearchView searchView = (SearchView) this.target;
                // Clears the query's focus, returns it to the search bar and hides the keyboard.
                searchView.clearFocusAndHideKeyboard();
                return;
            case 2:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                ViewGroup.LayoutParams layoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
                NullChecks.checkParameter(browserActivity, "this$0");
                BottomSheetDialog tabsDialog = browserActivity.tabsDialog;
                if (tabsDialog != null) {
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the tabs sheet fully.
                    tabsDialog.getBehavior().setState(3);
                    return;
                } else {
                    // tabsDialog is still unset here, so this call throws and names that field.
                    NullChecks.throwUninitialized("tabsDialog");
                    throw null;
                }
            // Every code other than 0, 1 and 2 ends up here, so an unknown code still expects a
            // BottomSheetDialog target.
            default:
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                NullChecks.checkParameter(dialog, "$dialog");
                ViewUtils.setupBottomSheet(dialog);
                return;
        }
    }
}
