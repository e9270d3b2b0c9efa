package unnamed;

/** Stand-in for the value descriptor a change callback receives. */
public interface ValueInfo {
}
