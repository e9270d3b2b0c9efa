package unnamed;

/** Stand-in for the toolkit's Modifier as node setters take it. */
public interface UiModifier extends Modifier {
}
