package androidx.emoji2.text;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Posted 250 ms after the ad-block toggle reloads the tab. Kind 3, the only kind, closes the
 * browser menu popup if it is still showing.
 */
public final class DismissMenuTask implements Runnable {
    public final int kind;
    public final Object target;

    public DismissMenuTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        BrowserActivity browserActivity = (BrowserActivity) this.target;
        browserActivity.dismissMenu();
    }
}
