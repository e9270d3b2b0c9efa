package unnamed;

/** Stand-in for the toolkit's two-dimensional Alignment. */
public interface Alignment2D {
}
