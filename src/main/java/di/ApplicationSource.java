/*
 * Returns the Application held by Hilt's application context module by delegating to that module's
 * provider method.
 */
package di;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * Reads the Application held by the application context module.
 */
public final class ApplicationSource {
    private ApplicationSource() {
    }

    public static Application provide(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
