package unnamed;

/** Stand-in for the toolkit's empty alignment-line map. */
public final class NoAlignmentLines {
    public static final java.util.Map INSTANCE = java.util.Collections.emptyMap();
}
