package unnamed;

/** Stand-in for the toolkit's node Applier. */
public interface Applier {
}
