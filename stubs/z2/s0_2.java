// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package z2;

import android.content.Context;

import app.util.by1;
import app.util.f70;

/** Updates whether ad debug logging is on. */
public final class s0_2 {
    public final Context context;

    public s0_2(Context context) {
        this.context = context;
    }

    /** Turns debug logging on and returns the finished update. */
    public by1 b() {
        by1 update = new by1(() -> {
            synchronized (f70.b) {
                f70.c = true;
            }
            return Boolean.TRUE;
        });
        update.run();
        return update;
    }
}
