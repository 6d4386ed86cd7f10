package functions;

import io.reactivex.functions.Action;

/**
 * An Rx action that throws no checked exception.
 */
public interface VoidAction extends Action {
    @Override
    void run();
}
