package di;

/**
 * App module: the source of the app's fixed defaults.
 */
public final class AppModule {
    /**
     * Builds the defaults anew on each call (unscoped).
     */
    public AppDefaults provideAppDefaults() {
        return new AppDefaults(AppDefaults.DESKTOP_USER_AGENT);
    }
}
