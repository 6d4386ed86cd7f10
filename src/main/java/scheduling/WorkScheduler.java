package scheduling;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

/**
 * A named app scheduler (database or main thread) that runs its work on a delegate.
 */
public final class WorkScheduler extends Scheduler {
    private final Scheduler delegate;

    public WorkScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return this.delegate.createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return this.delegate.now(unit);
    }

    @Override
    public void start() {
        this.delegate.start();
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }
}
