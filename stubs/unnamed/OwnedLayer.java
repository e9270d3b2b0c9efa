package unnamed;

/** Stand-in for the toolkit's OwnedLayer. */
public interface OwnedLayer {
}
