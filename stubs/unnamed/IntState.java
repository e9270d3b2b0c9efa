package unnamed;

/** Stand-in for the toolkit's IntState. */
public interface IntState {
    int getIntValue();
}
