package unnamed;

/** Stand-in for navigation's NavDestination: a destination named by its route. */
public class NavDestination {
    public final String route;

    public NavDestination(String route) {
        this.route = route;
    }
}
