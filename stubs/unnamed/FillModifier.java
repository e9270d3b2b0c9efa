package unnamed;

/** Stand-in for the toolkit's fillMaxWidth/fillMaxSize modifier. */
public final class FillModifier extends ModifierElement {
    FillModifier(boolean height) {
        super(null, FILL, 1, height ? 1 : 0, 0, 0, null);
    }
}
