package unnamed;

/** Stand-in for the toolkit's Spacer, second home. */
public final class Spacers extends UiHelpers {
}
