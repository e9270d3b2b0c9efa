package unnamed;

/** Stand-in for the toolkit's WindowInsets.systemBars, second home. */
public final class WindowInsetsHelper extends InsetsHelpers {
}
