package unnamed;

/** Stand-in for the toolkit's State: a readable value. */
public interface StateValue {
    Object getValue();
}
