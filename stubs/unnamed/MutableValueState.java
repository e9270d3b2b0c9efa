package unnamed;

/** Stand-in for the toolkit's State held by the timer screen. */
public interface MutableValueState extends ValueState {
}
