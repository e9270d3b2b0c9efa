package unnamed;

import kotlin.Unit;

/** Stores each new value (a measured size) in the state. */
public final class StateLambda implements Function1 {
    public final MutableValue state;

    public StateLambda(MutableValue state, int kind) { this.state = state; }

    @Override
    public Object invoke(Object v) {
        state.setValue(v);
        return Unit.INSTANCE;
    }
}
