package browser;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Posted 250 ms after the menu popup closes. Kind 0, the only kind, clears the activity's
 * popupDismissed flag, so the tap that closed the popup does not reopen it but later taps do.
 */
public final class ClearPopupDismissedTask implements Runnable {
    public final int kind;
    public final Object target;

    public ClearPopupDismissedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        BrowserActivity browserActivity = (BrowserActivity) this.target;
        browserActivity.popupDismissed = false;
    }
}
