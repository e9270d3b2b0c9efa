package unnamed;

/** Stand-in for kotlinx.coroutines' Job as a cancellable worker. */
public interface Worker {
    void cancel(java.util.concurrent.CancellationException cause);

    boolean isActive();
}
