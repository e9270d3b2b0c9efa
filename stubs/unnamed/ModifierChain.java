package unnamed;

/** Stand-in for the toolkit's Modifier as modifier factories return it. */
public interface ModifierChain extends UiModifier {
}
