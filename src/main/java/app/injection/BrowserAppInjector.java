/*
 * Declares the single method a component implements to inject the application object.
 */
package app.injection;

import com.midavo.egy.compass.BrowserApp;

public interface BrowserAppInjector {
    void inject(BrowserApp browserApp);
}
