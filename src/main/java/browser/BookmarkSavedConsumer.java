/*
 * Last step of the bookmark save started by BookmarkConsumer: it receives the Boolean result of
 * addBookmark on the main scheduler and calls onBookmarkAdded only when that value is true, so a
 * false result does nothing.
 */
package browser;

import android.view.ViewGroup;

import app.util.NullChecks;
import reactive.ValueConsumer;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

public final class BookmarkSavedConsumer implements ValueConsumer {
    public final BrowserActivity activity;

    public BookmarkSavedConsumer(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void accept(Object obj) {
        BrowserActivity browserActivity = this.activity;
        Boolean result = (Boolean) obj;
        ViewGroup.LayoutParams layoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
        NullChecks.checkParameter(browserActivity, "this$0");
        NullChecks.checkExpression(result, "boolean");
        if (result.booleanValue()) {
            browserActivity.onBookmarkAdded();
        }
    }
}
