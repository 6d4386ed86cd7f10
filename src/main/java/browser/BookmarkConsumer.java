/*
 * Receives a Boolean from a reactive source and either saves a bookmark for the stored title and
 * URL or shows the bookmark dialog for them. When the value is true, the save goes through
 * bookmarkManager.addBookmark, subscribed on the IO scheduler and observed on the main scheduler,
 * and its result is handed to BookmarkSavedConsumer.
 */
package browser;

import android.view.ViewGroup;

import app.util.NullChecks;
import bookmarks.BookmarkManager;
import bookmark.Bookmark;
import reactive.ValueConsumer;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

public final class BookmarkConsumer implements ValueConsumer {
    public final BrowserActivity activity;
    public final String title;
    public final String url;

    public BookmarkConsumer(BrowserActivity browserActivity, String title, String url) {
        this.activity = browserActivity;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void accept(Object obj) {
        BrowserActivity browserActivity = this.activity;
        String title = this.title;
        String url = this.url;
        Boolean result = (Boolean) obj;
        ViewGroup.LayoutParams layoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
        NullChecks.checkParameter(browserActivity, "this$0");
        NullChecks.checkExpression(result, "boolean");
        if (result.booleanValue()) {
            BookmarkManager manager = browserActivity.bookmarkManager;
            if (manager != null) {
                // The entry goes into the root folder; the two scheduler calls keep the save off
                // the main thread and deliver its Boolean result back on it.
                manager.addBookmark(new Bookmark.Entry(url, title, 0, Bookmark.Folder.Root.INSTANCE)).subscribeOn(browserActivity.getIoScheduler()).observeOn(browserActivity.getMainScheduler()).subscribe(new BookmarkSavedConsumer(browserActivity));
                return;
            } else {
                // A null bookmarkManager means the activity field was never assigned; throw null
                // ends the method even if throwUninitialized returns.
                NullChecks.throwUninitialized("bookmarkManager");
                throw null;
            }
        }
        // Reached only when the received value is false.
        browserActivity.showBookmarkDialog(title, url);
    }
}
