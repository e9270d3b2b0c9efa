package unnamed;

/** Stand-in for the toolkit's empty Modifier. */
public final class EmptyModifier extends ModifierElement {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(null, NONE, 0, 0, 0, 0, null);
    }
}
