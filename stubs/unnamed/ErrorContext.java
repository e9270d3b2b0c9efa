package unnamed;

/** Stand-in for the toolkit's operation error context. */
public interface ErrorContext {
}
