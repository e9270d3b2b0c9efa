package unnamed;

/** Stand-in for androidx.lifecycle.LifecycleObserver. */
public interface LifecycleObserver extends androidx.lifecycle.LifecycleObserver {
}
