/*
 * One-shot layout listener that sizes the activity's toolbar for the given configuration. It picks
 * the portrait or landscape toolbar height dimension and applies it as both the layout height and
 * the minimum height.
 */
package browser;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

public final class ToolbarHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BrowserActivity activity;
    public final Configuration configuration;
    public final View contentView;

    public ToolbarHeightListener(View view, Configuration configuration, BrowserActivity browserActivity) {
        this.contentView = view;
        this.configuration = configuration;
        this.activity = browserActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Unregistering first makes this run only once; without it, the requestLayout below would
        // trigger another global layout and run it again.
        this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; every other value, including
        // undefined, gets the landscape height.
        int dimenId = this.configuration.orientation == 1 ? R.dimen.toolbar_height_portrait : R.dimen.toolbar_height_landscape;
        this.activity.getBinding().toolbarLayout.toolbar.getLayoutParams().height = this.activity.getResources().getDimensionPixelSize(dimenId);
        this.activity.getBinding().toolbarLayout.toolbar.setMinimumHeight(this.activity.getResources().getDimensionPixelSize(dimenId));
        // Changing the layout params alone does not lay the view out again, hence the explicit
        // request.
        this.activity.getBinding().toolbarLayout.toolbar.requestLayout();
    }
}
