package search;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import preference.UserPreferences;

/** The fixed list of search engines; the user's choice is an index into it. */
public final class SearchEngineProvider {
    private static final String[] NAMES = {"Google", "Bing", "DuckDuckGo", "Yahoo"};
    /** Form action of each engine. */
    private static final String[] ACTIONS = {"https://www.google.com/search", "https://www.bing.com/search", "https://duckduckgo.com/", "https://search.yahoo.com/search"};
    /** Query parameter of each engine. */
    private static final String[] PARAMS = {"q", "q", "q", "p"};

    public final UserPreferences userPreferences;

    public SearchEngineProvider(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    public String[] getEngineNames() {
        return NAMES.clone();
    }

    public String getCurrentName() {
        return NAMES[current()];
    }

    /** The chosen engine's form action, for a GET form with the field named by getQueryParameter. */
    public String getSearchAction() {
        return ACTIONS[current()];
    }

    public String getQueryParameter() {
        return PARAMS[current()];
    }

    /** The results URL for query with the chosen engine. */
    public String getSearchUrl(String query) {
        try {
            return getSearchAction() + "?" + getQueryParameter() + "=" + URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** The stored index, or 0 when it is out of range. */
    private int current() {
        int index = userPreferences.getSearchEngine();
        return index >= 0 && index < NAMES.length ? index : 0;
    }
}
