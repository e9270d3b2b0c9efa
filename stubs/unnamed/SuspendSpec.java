package unnamed;

/** Stand-in for the toolkit's animation spec type. */
public interface SuspendSpec {
}
