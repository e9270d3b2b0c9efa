package unnamed;

import java.util.Collections;
import java.util.List;

/** The app's navigation between routes ("timer", "settings", "about") on NavigatorBase's back stack. */
public final class Navigator extends NavigatorBase {
    public Navigator() {
        navigatorState = new NavigatorState();
        navigate("timer");
    }

    @Override
    public NavDestination createDestination() { return new NavDestination("timer"); }

    public List stack() { return (List) requireState().backStack.mutableState.getValue(); }

    public void navigate(String route) {
        navigate(Collections.singletonList(new NavBackStackEntry(new NavDestination(route))), null);
    }

    /** Returns to the previous screen; false on the first one. */
    public boolean back() {
        List l = stack();
        if (l.size() < 2) return false;
        popBackStack((NavBackStackEntry) l.get(l.size() - 1), false);
        return true;
    }
}
