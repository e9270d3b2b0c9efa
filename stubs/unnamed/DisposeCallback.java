package unnamed;

/** Stand-in for a disposable effect result that removes a back-stack entry's lifecycle observer. */
public final class DisposeCallback implements DisposableHandle {
    final NavBackStackEntry entry;
    final EntryLifecycleObserver observer;

    public DisposeCallback(int kind, NavBackStackEntry entry, EntryLifecycleObserver observer) {
        this.entry = entry;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        entry.registry.lifecycle.removeObserver(observer);
    }
}
