package unnamed;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/** Stand-in for toolkit helpers: materialized modifiers, Spacer, AnimatedVisibility, and Flow.stateIn. */
public class UiHelpers {
    /**
     * Composed elements stay unexpanded, unlike the toolkit.
     */
    public static ModifierChain materializeModifier(Composer c, Modifier m) {
        return (ModifierChain) m;
    }

    public static void spacer(Composer c, Modifier m) {
        c.leaf(5, m);
        c.endGroup(true);
    }

    /** A box holding content (a Function3 given (ConstraintsScope, composer, changed)) while visible, faded in; nothing while hidden. */
    public static void animatedVisibility(boolean visible, Modifier m, EnterAnimation enter, ExitAnimation exit, String label,
                                          Object content, Composer c, int changed) {
        // Hiding drops content at once, skipping the exit animation the toolkit runs.
        c.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            View v = c.container(-12, 2, -1, m).view;
            if (c.inserting) {
                v.setAlpha(0);
                v.animate().alpha(1).setDuration(enter.spec.durationMillis).setInterpolator(enter.spec.easing);
            }
            ((ActionFunction3) content).invoke(new ConstraintsScope(0, (Density) c.consume(Locals.density)), c, 0);
            c.endGroup(true);
        }
        c.endGroup(false);
    }

    public static ReadOnlyFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initial) {
        return new ReadOnlyFlow(FlowKt.stateIn(flow, scope, started, initial));
    }
}
