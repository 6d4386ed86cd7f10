// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import android.os.Build;

/** Whether the latency renderers can run on this platform (API 21 and up). */
public final class om1 {
    private om1() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
