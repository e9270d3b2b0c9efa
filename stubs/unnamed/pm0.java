package unnamed;

/** Stand-in for the toolkit's MutableState as the settings coroutines see it. */
public interface pm0 extends MutableStateValue {
}
