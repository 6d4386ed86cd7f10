package com.midavo.egy.compass;

import app.injection.IncognitoActivityInjector;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Base for IncognitoActivity. The component handling is inherited from Hilt_BrowserActivity;
 * only inject differs, injecting through IncognitoActivity's own method.
 */
public abstract class Hilt_IncognitoActivity extends BrowserActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((IncognitoActivityInjector) this.generatedComponent()).injectIncognitoActivity((IncognitoActivity) this);
        }
    }
}
