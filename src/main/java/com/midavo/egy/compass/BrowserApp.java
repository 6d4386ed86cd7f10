package com.midavo.egy.compass;

import android.app.Application;

import app.injection.ExitingExceptionHandler;
import app.util.NullChecks;

/**
 * The application. It makes itself reachable through Companion and installs the crash handler.
 */
public final class BrowserApp extends Hilt_BrowserApp {
    public static final Companion Companion = new Companion();
    private static Application instance;

    @Override
    public void onCreate() {
        // Set first: the preference factories read resources through the instance.
        instance = this;
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new ExitingExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The running application; throws if onCreate has not run yet.
         */
        public Application getInstance() {
            if (instance == null) {
                NullChecks.throwUninitialized("instance");
            }
            return instance;
        }
    }
}
