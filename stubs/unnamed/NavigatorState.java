package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for navigation's NavigatorState: the back stack as a recomposing state. */
public class NavigatorState {
    public final BackStackFlow backStack = new BackStackFlow();

    public void push(NavBackStackEntry entry) {
        List list = new ArrayList((List) backStack.mutableState.getValue());
        list.add(entry);
        backStack.mutableState.setValue(list);
    }

    public void pop(NavBackStackEntry popUpTo, boolean saveState) {
        List list = (List) backStack.mutableState.getValue();
        int index = list.indexOf(popUpTo);
        backStack.mutableState.setValue(new ArrayList(list.subList(0, index < 0 ? list.size() : index)));
    }
}
