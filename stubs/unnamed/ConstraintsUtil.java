package unnamed;

/** Stand-in for the toolkit's Constraints accessors, second home. */
public final class ConstraintsUtil extends ConstraintsUtils {
}
