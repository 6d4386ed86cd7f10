// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package services;

import android.util.Log;

/** The SDK's service holder; errorReporter logs errors it is given. */
public final class FragmentComponentImpl {
    public static final FragmentComponentImpl instance = new FragmentComponentImpl();

    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Logs an error with the place it happened. */
    public static final class ErrorReporter {
        public void report(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
