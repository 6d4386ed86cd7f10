/*
 * Renders every bookmark as an HTML page, grouped under folder headings, and writes it to a file
 * through PageFile, returning what PageFile.write returns.
 */
package pages;

import android.app.Application;

import bookmark.Bookmark;

import bookmarks.BookmarkRepository;

import java.util.List;

/** The bookmarks page: root entries, then each folder with its entries. */
public final class BookmarkPageBuilder {
    public final Application application;
    public final BookmarkRepository bookmarkRepository;

    public BookmarkPageBuilder(Application application, BookmarkRepository bookmarkRepository) {
        this.application = application;
        this.bookmarkRepository = bookmarkRepository;
    }

    public String buildPage() {
        // Sorted by folder name, so the root ("") comes first and each folder's entries are together.
        List<Bookmark.Entry> entries = bookmarkRepository.getAllBookmarks();
        StringBuilder html = new StringBuilder(PageFile.head("Bookmarks")).append("<h1>Bookmarks</h1><ul>");
        // Starts empty, matching the root, so root entries get no heading; a heading is added each
        // time the title changes. For example, entries in "", "" and "Work" give one heading,
        // placed before the third.
        String folder = "";
        for (Bookmark.Entry entry : entries) {
            String name = entry.getFolder().getTitle();
            if (!name.equals(folder)) {
                folder = name;
                // Closes the current list before the heading and opens a new one, so the leading
                // root list may be left empty.
                html.append("</ul><h2 class=\"folder\">").append(PageFile.escape(folder)).append("</h2><ul>");
            }
            html.append("<li><a href=\"").append(PageFile.escape(entry.getUrl())).append("\">").append(PageFile.escape(entry.getTitle()))
                    .append("</a><div class=\"url\">").append(PageFile.escape(entry.getUrl())).append("</div></li>");
        }
        html.append("</ul></body></html>");
        return PageFile.write(application, "bookmarks.html", html.toString());
    }
}
