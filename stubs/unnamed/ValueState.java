package unnamed;

/** Stand-in for the toolkit's State as returned by produceState. */
public interface ValueState extends StateValue {
}
