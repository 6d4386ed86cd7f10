package com.midavo.egy.compass;

import android.os.Bundle;

import app.injection.CookieSyncTask;

/**
 * The normal browser screen. It applies the cookie setting whenever it comes up.
 */
public final class MainActivity extends Hilt_MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CookieSyncTask(this).run();
    }

    /**
     * Back from another screen, such as settings, where the cookie setting may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        new CookieSyncTask(this).run();
    }
}
