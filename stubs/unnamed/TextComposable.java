package unnamed;

/** Stand-in for the toolkit's Text composable, second home. */
public final class TextComposable extends TextComponents {
}
