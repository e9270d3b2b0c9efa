package unnamed;

/** Stand-in for the toolkit's Row/Column weight modifier. */
public final class WeightModifier extends ModifierElement {
    public WeightModifier(float weight, boolean fill) {
        super(null, WEIGHT, weight, fill ? 1 : 0, 0, 0, null);
    }
}
