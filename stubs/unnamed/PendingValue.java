package unnamed;

/** Stand-in for the toolkit's pending value. */
public interface PendingValue {
}
