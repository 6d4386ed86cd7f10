package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultDispatcher implements Runnable {
    public final ActivityResultRegistry p;

    public ResultDispatcher(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SynchronousResult resultHolder) {
        this.p = registry;
        this.n = requestCode;
        this.o = resultHolder;
    }

    public final int n;

    public final ActivityResultContract.SynchronousResult o;

    @Override
    public final void run() {
        this.p.dispatchResult(this.n, this.o.getValue());
    }
}
