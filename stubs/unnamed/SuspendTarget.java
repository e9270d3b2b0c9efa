package unnamed;

/** Stand-in for the toolkit's animation target type. */
public interface SuspendTarget {
}
