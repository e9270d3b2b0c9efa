package unnamed;

/** Stand-in for the toolkit's mutable float state (the UI rotation in degrees); a change posts a recomposition. */
public final class RotationValue {
    float value;

    public RotationValue(float initial) {
        value = initial;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float v) {
        if (v != value) {
            value = v;
            Recomposer.invalidate();
        }
    }
}
