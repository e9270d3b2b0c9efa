package unnamed;

/** Stand-in for the toolkit's Constraints accessors, third home. */
public final class ConstraintValues extends ConstraintsUtils {
}
