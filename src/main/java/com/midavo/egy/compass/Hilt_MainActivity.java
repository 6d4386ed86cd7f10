package com.midavo.egy.compass;

import app.injection.MainActivityInjector;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * Base for MainActivity. The component handling is inherited from Hilt_BrowserActivity; only
 * inject differs, injecting through MainActivity's own method.
 */
public abstract class Hilt_MainActivity extends BrowserActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) this.generatedComponent()).inject((MainActivity) this);
        }
    }
}
