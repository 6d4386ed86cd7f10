package com.midavo.egy.compass;

import androidx.appcompat.app.AppCompatActivity;

import app.injection.AppComponent;

import preference.UserPreferences;

/**
 * Base of the app's activities: gives access to the user's settings and applies the screen
 * orientation chosen in settings, also when coming back from the settings screen.
 */
public abstract class ThemedActivity extends AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        this.setRequestedOrientation(Integer.parseInt(this.getUserPreferences().getScreenOrientation()));
    }

    /**
     * The app-wide UserPreferences, read from the application's component.
     */
    public UserPreferences getUserPreferences() {
        return ((AppComponent) ((BrowserApp) this.getApplication()).generatedComponent()).userPreferencesProvider.get();
    }
}
