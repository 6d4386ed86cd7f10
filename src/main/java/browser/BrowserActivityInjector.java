package browser;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Assigns the injected fields of a BrowserActivity from the component.
 */
public interface BrowserActivityInjector {
    void injectBrowserActivity(BrowserActivity browserActivity);
}
