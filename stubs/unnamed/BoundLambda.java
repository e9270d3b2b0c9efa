package unnamed;

/** Stand-in for the navigator's entry mapping: keeps an entry whose destination the navigator accepts. */
public final class BoundLambda implements Function1 {
    public final NavigatorBase navigator;
    public final NavOptions options;

    public BoundLambda(int kind, NavigatorBase navigator, NavOptions options) {
        this.navigator = navigator;
        this.options = options;
    }

    @Override
    public Object invoke(Object value) {
        NavBackStackEntry entry = (NavBackStackEntry) value;
        NavDestination destination = navigator.adjustDestination(entry.destination);
        return destination == null ? null : destination == entry.destination ? entry : new NavBackStackEntry(destination);
    }
}
