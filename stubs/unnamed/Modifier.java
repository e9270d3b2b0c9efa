package unnamed;

/** Stand-in for the toolkit's Modifier: an ordered chain of layout and behaviour steps. */
public interface Modifier {
    default ModifierChain then(Modifier other) {
        return new ModifierElement(this, ModifierElement.THEN, 0, 0, 0, 0, other);
    }
}
