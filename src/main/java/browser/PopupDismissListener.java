/*
 * Popup dismiss listener bound to one BrowserActivity, whose shared popupDismissed flag it sets;
 * the delayed task is given that same activity and the argument 0.
 */
package browser;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.NullChecks;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Marks the popup as dismissed, then posts a ClearPopupDismissedTask to the UI handler after 250 ms.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BrowserActivity activity;

    public PopupDismissListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        BrowserActivity browserActivity = this.activity;
        ViewGroup.LayoutParams layoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
        NullChecks.checkParameter(browserActivity, "this$0");
        // Set before the task is queued, so the flag reads true at least until the posted task
        // runs 250 ms later, unless other code changes it first.
        browserActivity.popupDismissed = true;
        browserActivity.getUiHandler().postDelayed(new ClearPopupDismissedTask(browserActivity, 0), 250L);
    }
}
