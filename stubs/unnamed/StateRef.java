package unnamed;

/** Stand-in for a coroutine handle: a kotlinx Job that can be cancelled, or resolved with a value. */
public final class StateRef implements Worker {
    public final kotlinx.coroutines.Job job;

    public StateRef(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    @Override
    public void cancel(java.util.concurrent.CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public boolean isActive() {
        return job.isActive();
    }

    public void resolve(Object value) {
        ((kotlinx.coroutines.CompletableDeferred) job).complete(value);
    }
}
