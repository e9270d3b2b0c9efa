package unnamed;

/** Stand-in for the toolkit's Color constants. */
public final class Palette {
    public static final long BLACK = Color.of(0xFF000000);
}
