package unnamed;

import java.util.Objects;

/** Stand-in for the toolkit's snapshot mutable state: a value whose change posts a full recomposition. */
public class SnapshotState implements MutableStateValue, IntState, FloatProvider, StateHolder {
    Object value;

    public SnapshotState(Object initial) {
        value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object v) {
        if (!Objects.equals(v, value)) {
            value = v;
            Recomposer.invalidate();
        }
    }

    @Override
    public int getIntValue() {
        return ((Number) value).intValue();
    }

    @Override
    public Object invoke() {
        return value;
    }
}
