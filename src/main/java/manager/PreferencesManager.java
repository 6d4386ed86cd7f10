package manager;

import android.app.Application;

import preference.UserPreferences;

/**
 * One activity's access to the user's settings and the application they belong to.
 */
public final class PreferencesManager {
    public final UserPreferences userPreferences;
    public final Application application;

    public PreferencesManager(UserPreferences userPreferences, Application application) {
        this.userPreferences = userPreferences;
        this.application = application;
    }
}
