package unnamed;

/** Stand-in for navigation's NavBackStackEntry: a destination on the back stack with its own lifecycle. */
public final class NavBackStackEntry implements LifecycleOwner {
    public final NavDestination destination;
    public final EntryRegistry registry = new EntryRegistry(this);

    public NavBackStackEntry(NavDestination destination) {
        this.destination = destination;
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return registry.lifecycle;
    }
}
