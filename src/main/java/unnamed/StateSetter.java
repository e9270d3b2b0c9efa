package unnamed;

import kotlin.Unit;

/** A click that sets a boolean state to true, e.g. to open a dialog. */
public final class StateSetter implements FloatProvider {
    public final MutableStateValue state;

    public StateSetter(MutableStateValue state, int flags) { this.state = state; }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
