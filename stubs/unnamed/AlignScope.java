package unnamed;

/** Stand-in for the toolkit's BoxScope. */
public interface AlignScope {
    ModifierChain align(Alignment2D alignment);
}
