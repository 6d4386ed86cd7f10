package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

import app.util.xk2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.internal.c0_2;
import com.google.android.material.search.SearchView;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

import ui.ViewUtils;

public final class g_2 implements Runnable {
    public final int n;
    public final Object o;

    public g_2(Object target, int action) {
        this.n = action;
        this.o = target;
    }

    @Override
    public final void run() {
        // The action code decides how o is cast, so target and code must match or a
        // ClassCastException follows.
        switch (this.n) {
            case 0:
                h_2.a((h_2) this.o);
                return;
            case 1:
                SearchView searchView = (SearchView) this.o;
                // Focus leaves w first, then moves to E when it exists.
                searchView.w.clearFocus();
                View view = searchView.E;
                if (view != null) {
                    view.requestFocus();
                }
                c0_2.f(searchView.w, searchView.J);
                return;
            case 2:
                BrowserActivity browserActivity = (BrowserActivity) this.o;
                ViewGroup.LayoutParams layoutParams = BrowserActivity.LAYOUT_PARAMS;
                xk2.i(browserActivity, "this$0");
                BottomSheetDialog tabsDialog = browserActivity.tabsDialog;
                // An unset tabsDialog ends in an exception instead of a silent return.
                if (tabsDialog != null) {
                    tabsDialog.h().G(3);
                    return;
                } else {
                    xk2.o("tabsDialog");
                    throw null;
                }
            default:
                BottomSheetDialog dialog = (BottomSheetDialog) this.o;
                xk2.i(dialog, "$dialog");
                ViewUtils.setupBottomSheet(dialog);
                return;
        }
    }
}
