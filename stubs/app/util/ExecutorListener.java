// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import java.util.concurrent.Executor;

/** A listener together with the executor its calls run on. */
public final class ExecutorListener {
    public final Object listener;
    public final Executor executor;

    public ExecutorListener(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
