package unnamed;

/** Stand-in for navigation's NavBackStackEntryImpl: holds the entry's lifecycle. */
public final class EntryRegistry {
    public final androidx.lifecycle.LifecycleRegistry lifecycle;

    public EntryRegistry(NavBackStackEntry entry) {
        lifecycle = androidx.lifecycle.LifecycleRegistry.createUnsafe(entry);
    }
}
