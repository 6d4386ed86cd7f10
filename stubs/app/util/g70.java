// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import android.util.Log;

/** The SDK's logger. */
public final class g70 {
    private static final String TAG = "Ads";

    private g70() {
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void f(String message) {
        Log.i(TAG, message);
    }
}
