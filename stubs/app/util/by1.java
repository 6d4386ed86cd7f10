// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The SDK's future type. */
public class by1 extends FutureTask<Object> {
    public by1(Callable<Object> callable) {
        super(callable);
    }
}
