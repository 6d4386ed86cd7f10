package pages;

import android.app.Application;

import search.SearchEngineProvider;

/** The new-tab page: a search box for the chosen engine. */
public final class StartPageBuilder {
    public final Application application;
    public final SearchEngineProvider searchEngineProvider;

    public StartPageBuilder(Application application, SearchEngineProvider searchEngineProvider) {
        this.application = application;
        this.searchEngineProvider = searchEngineProvider;
    }

    public String buildPage() {
        // Read once so that the title and the placeholder show the same engine name.
        String name = searchEngineProvider.getCurrentName();
        String html = PageFile.head(name)
                + "<form method=\"get\" action=\"" + PageFile.escape(searchEngineProvider.getSearchAction()) + "\" style=\"margin-top:30vh;text-align:center\">"
                + "<input type=\"search\" name=\"" + PageFile.escape(searchEngineProvider.getQueryParameter()) + "\" placeholder=\"" + PageFile.escape(name)
                + "\" autocomplete=\"off\" style=\"width:80%;font-size:large;padding:8px\"></form></body></html>";
        return PageFile.write(application, "homepage.html", html);
    }
}
