package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for the toolkit's event-flow effect: while composed, calls the handler for every value the flow emits. */
public final class FlowUtils {
    public static void render(FloatProvider handler, SharedFlowHolder holder, ItemSource c, int changed) {
        FlowCollector onEach = (value, k) -> {
            handler.invoke();
            return kotlin.Unit.INSTANCE;
        };
        Ui.effect(c, holder, (scope, k) -> holder.flow.collect(onEach, (kotlin.coroutines.Continuation) k));
    }
}
