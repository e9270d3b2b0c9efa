package unnamed;

/** Stand-in for the toolkit's key of a pending value. */
public interface NodeKey {
}
