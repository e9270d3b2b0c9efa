package unnamed;

/** Stand-in for the toolkit's PathFillType constants. */
public final class PathFillTypes {
    public static final int DEFAULT = 0;
}
