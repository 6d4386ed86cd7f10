/*
 * Uncaught-exception handler that forwards to the wrapped handler when one was given. When the
 * wrapped handler is null, it ends the process with exit status 2 instead.
 */
package app.injection;

import com.midavo.egy.compass.BrowserApp;

public final class ExitingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public ExitingExceptionHandler(Thread.UncaughtExceptionHandler thread) {
        this.defaultHandler = thread;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        BrowserApp.Companion companion = BrowserApp.Companion;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            System.exit(2);
            // System.exit does not return normally, so this throw keeps the method from ever
            // finishing quietly if it somehow did.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
