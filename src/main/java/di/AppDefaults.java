package di;

/**
 * The browser's fixed defaults: the user agent sent in desktop mode.
 */
public final class AppDefaults {
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    public final String desktopUserAgent;

    public AppDefaults(String desktopUserAgent) {
        this.desktopUserAgent = desktopUserAgent;
    }
}
