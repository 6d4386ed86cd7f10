package di;

/**
 * The browser's fixed defaults: the page a new tab opens and the user agent sent in desktop mode.
 */
public final class AppDefaults {
    /**
     * Marks the built-in start page; a tab given this URL shows the start page instead.
     */
    public static final String START_PAGE_URL = "about:home";
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    public final String startPageUrl;
    public final String desktopUserAgent;

    public AppDefaults(String startPageUrl, String desktopUserAgent) {
        this.startPageUrl = startPageUrl;
        this.desktopUserAgent = desktopUserAgent;
    }
}
