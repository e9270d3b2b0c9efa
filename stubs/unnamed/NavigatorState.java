package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for navigation's NavigatorState: the back stack as a recomposing state. As the
 * controller does, the top entry is resumed, a covered one stopped and a popped one destroyed.
 */
public class NavigatorState {
    public final BackStackFlow backStack = new BackStackFlow();

    public void push(NavBackStackEntry entry) {
        List list = new ArrayList((List) backStack.mutableState.getValue());
        if (!list.isEmpty()) move((NavBackStackEntry) list.get(list.size() - 1), Lifecycle.State.CREATED);
        move(entry, Lifecycle.State.RESUMED);
        list.add(entry);
        backStack.mutableState.setValue(list);
    }

    public void pop(NavBackStackEntry popUpTo, boolean saveState) {
        List list = (List) backStack.mutableState.getValue();
        int index = list.indexOf(popUpTo);
        List kept = new ArrayList(list.subList(0, index < 0 ? list.size() : index));
        for (Object e : list.subList(kept.size(), list.size())) move((NavBackStackEntry) e, Lifecycle.State.DESTROYED);
        if (!kept.isEmpty()) move((NavBackStackEntry) kept.get(kept.size() - 1), Lifecycle.State.RESUMED);
        backStack.mutableState.setValue(kept);
    }

    static void move(NavBackStackEntry entry, Lifecycle.State state) {
        entry.registry.lifecycle.setCurrentState(state);
    }
}
