/*
 * Detects the soft keyboard on each global layout by comparing the root view's height with the
 * visible window frame. It reports only changes of state to a KeyboardVisibilityCallback.
 * keyboardOpen holds the last reported state and starts false, so the first callback always
 * reports an opening.
 */
package browser;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardVisibilityCallback callback;
    public boolean keyboardOpen;
    public final int thresholdDp;
    public final View view;
    public final Rect visibleFrame;

    public KeyboardVisibilityListener(View view, KeyboardVisibilityCallback visibilityCallback) {
        this.view = view;
        this.callback = visibilityCallback;
        // Threshold in dp; it is converted to pixels on every layout, so the current display
        // metrics are used each time.
        this.thresholdDp = 148;
        this.visibleFrame = new Rect();
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        float threshold = this.thresholdDp;
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // Unit 1 is dp. At density 2.0 the 148 dp threshold becomes 296 px, so a 2000 px root with
        // a 1600 px visible frame (400 px hidden) counts as open.
        int thresholdPx = (int) TypedValue.applyDimension(1, threshold, displayMetrics);
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame);
        // The keyboard counts as open when the hidden part of the root view reaches the threshold.
        boolean open = this.view.getRootView().getHeight() - (this.visibleFrame.bottom - this.visibleFrame.top) >= thresholdPx;
        // Repeated layouts in the same state return here without calling back.
        if (open == this.keyboardOpen) {
            return;
        }
        this.keyboardOpen = open;
        this.callback.onKeyboardVisibilityChanged(open);
    }
}
