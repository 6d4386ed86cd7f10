package di;

/**
 * Static access to the app module's provided values.
 */
public final class AppModuleValues {
    private AppModuleValues() {
    }

    public static AppDefaults provide(AppModule module) {
        return module.provideAppDefaults();
    }
}
