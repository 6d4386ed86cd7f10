// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package androidx.lifecycle;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Waits for a background future and logs its failure under tag. */
public final class FutureLogger {
    private FutureLogger() {
    }

    public static void awaitAndLog(Future<?> future, String tag) {
        try {
            future.get();
        } catch (ExecutionException e) {
            Log.e(tag, "failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.e(tag, "interrupted", e);
        }
    }
}
