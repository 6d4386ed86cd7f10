// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import android.content.Context;
import android.os.SystemClock;

/** A latency renderer that records the ad type, start time, value and request string. */
public final class km1 implements im1 {
    public final Context context;
    public final int type;
    public long startTime;
    public int value;
    public Object request;

    public km1(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void f() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void a(int value) {
        this.value = value;
    }

    public void E(Object request) {
        this.request = request;
    }
}
