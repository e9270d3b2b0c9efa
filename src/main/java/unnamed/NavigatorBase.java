/*
 * Base for navigators that hold a NavigatorState once attached and push or pop back-stack entries
 * through it. navigate lazily maps each entry through a lambda bound to this navigator and the
 * options, filters the results, and pushes the remaining entries in list order. popBackStack walks
 * the stack from its top down to a given entry and pops there. Subclasses can override
 * adjustDestination and shouldPopBackStack to change these defaults.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public abstract class NavigatorBase {
    /**
     * Stays null until the navigator is attached; requireState fails while it is null.
     */
    public NavigatorState navigatorState;
    public boolean attached;

    public NavDestination adjustDestination(NavDestination destination) {
        return destination;
    }

    public abstract NavDestination createDestination();

    /**
     * Every push and pop goes through here, so calling navigate or popBackStack before the
     * navigator is attached fails.
     */
    public final NavigatorState requireState() {
        NavigatorState state = this.navigatorState;
        if (state != null) {
            return state;
        }
        Preconditions.fail("You cannot access the Navigator's state until the Navigator is attached");
        return null;
    }

    public void navigate(List entries, NavOptions navOptions) {
        IterableWrapper iter = new IterableWrapper(0, entries);
        BoundLambda procBackStackEntries = new BoundLambda(14, this, navOptions);
        MappedSequence mapped = new MappedSequence(iter, procBackStackEntries, 1);
        SimpleLambda selectSingleEntries = new SimpleLambda(14);
        FilteredSequence filtered = new FilteredSequence(mapped, selectSingleEntries, 0);
        FilteredIterator iterator = new FilteredIterator(filtered);
        // The sequences are lazy, so mapping and filtering run for each entry as the loop pulls
        // it, and the pushes come in the same order.
        while (iterator.hasNext()) {
            NavBackStackEntry entry = (NavBackStackEntry) iterator.next();
            requireState().push(entry);
        }
    }

    public void popBackStack(NavBackStackEntry popUpTo, boolean savedState) {
        List backStackEntries = (List) requireState().backStack.mutableState.getValue();
        // An entry that is not in the back stack is reported through Preconditions.failConcat and
        // nothing is popped.
        if (backStackEntries.contains(popUpTo)) {
            ListIterator iterator = backStackEntries.listIterator(backStackEntries.size());
            NavBackStackEntry previous = null;
            // Walks backward from the top until popUpTo is found. If shouldPopBackStack returns
            // false first, previous is the last entry visited; if that happens before any step,
            // previous is null and nothing is popped.
            while (shouldPopBackStack()) {
                previous = (NavBackStackEntry) iterator.previous();
                if (Common.areEqual(previous, popUpTo)) {
                    break;
                }
            }
            if (previous != null) {
                // Pops from the entry that was reached, and savedState is passed through
                // unchanged.
                requireState().pop(previous, savedState);
            }
        } else {
            Preconditions.failConcat("popBackStack was called with ", popUpTo, " which does not exist in back stack ", backStackEntries);
        }
    }

    public boolean shouldPopBackStack() {
        return true;
    }
}
