/*
 * Collects suggestions by scanning all bookmarks first, then the history entries the repository
 * returns for the lowercased text, and rechecks both here by case-insensitive substring on title
 * or URL. A LinkedHashMap keyed by URL keeps the first match per URL in insertion order. As a
 * result bookmarks come before history and a URL appears once.
 */
package search;

import bookmark.Bookmark;

import bookmarks.BookmarkRepository;

import history.HistoryEntry;
import history.HistoryRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Suggestions for typed text from bookmarks, then history, one per URL. */
public final class SearchSuggestions {
    private static final int MAX = 10;

    public final BookmarkRepository bookmarkRepository;
    public final HistoryRepository historyRepository;

    public SearchSuggestions(BookmarkRepository bookmarkRepository, HistoryRepository historyRepository) {
        this.bookmarkRepository = bookmarkRepository;
        this.historyRepository = historyRepository;
    }

    /** Up to 10 bookmarks and history entries whose title or URL contains text, case ignored. */
    public List<Suggestion> suggest(String text) {
        // Locale.ROOT keeps lowercasing independent of the device language.
        String needle = text.trim().toLowerCase(Locale.ROOT);
        Map<String, Suggestion> found = new LinkedHashMap<>();
        // Blank or whitespace-only text yields an empty list without querying either repository.
        if (needle.isEmpty()) {
            return new ArrayList<>();
        }
        for (Bookmark.Entry entry : bookmarkRepository.getAllBookmarks()) {
            // Once 10 are found, the remaining entries are still iterated but none is added.
            if (found.size() < MAX && !found.containsKey(entry.getUrl()) && contains(entry.getTitle(), entry.getUrl(), needle)) {
                found.put(entry.getUrl(), new Suggestion(entry.getTitle(), entry.getUrl()));
            }
        }
        for (HistoryEntry entry : historyRepository.findHistoryEntriesContaining(needle)) {
            if (found.size() < MAX && !found.containsKey(entry.url()) && contains(entry.title(), entry.url(), needle)) {
                found.put(entry.url(), new Suggestion(entry.title(), entry.url()));
            }
        }
        // Copies the values into a new list that does not depend on the map.
        return new ArrayList<>(found.values());
    }

    private static boolean contains(String title, String url, String needle) {
        return title.toLowerCase(Locale.ROOT).contains(needle) || url.toLowerCase(Locale.ROOT).contains(needle);
    }
}
