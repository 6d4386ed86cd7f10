/*
 * Holds a registry, a request code and a synchronous result, and when run hands that result to the
 * registry's dispatchResult under the stored code.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultDispatcher implements Runnable {
    public final ActivityResultRegistry registry;

    public ResultDispatcher(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult resultHolder) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.resultHolder = resultHolder;
    }

    public final int requestCode;

    public final ActivityResultContract.SynchronousResult resultHolder;

    @Override
    public final void run() {
        // The value is read from the holder only when run executes, not at construction.
        this.registry.dispatchResult(this.requestCode, this.resultHolder.getValue());
    }
}
