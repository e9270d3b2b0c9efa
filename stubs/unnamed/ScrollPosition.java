package unnamed;

/** Stand-in for the toolkit's ScrollState (the ScrollView holds the offset). */
public final class ScrollPosition {
}
