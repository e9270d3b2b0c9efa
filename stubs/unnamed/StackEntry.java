package unnamed;

/** Stand-in for the toolkit's saved stack entry. */
public interface StackEntry {
}
