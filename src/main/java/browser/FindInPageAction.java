/*
 * Zero-argument callback that calls the activity's executeMenuAction with the menuItemFind id, so
 * find-in-page runs through the same dispatch as selecting that item by id, and returns
 * VoidResult.INSTANCE.
 */
package browser;

import callback.Callback0;
import core.VoidResult;
import lambda.BaseLambda;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

public final class FindInPageAction extends BaseLambda implements Callback0 {
    public final BrowserActivity activity;

    public FindInPageAction(BrowserActivity browserActivity) {
        super(0);
        this.activity = browserActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.executeMenuAction(R.id.menuItemFind);
        return VoidResult.INSTANCE;
    }
}
