package bookmarks;

import bookmark.Bookmark;

import io.reactivex.Single;

/**
 * Stores bookmarks.
 */
public interface BookmarkManager {
    /**
     * Saves entry. The result is true if it was added and false if its URL was already bookmarked.
     */
    Single<Boolean> addBookmark(Bookmark.Entry entry);
}
