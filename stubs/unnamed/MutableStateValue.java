package unnamed;

/** Stand-in for the toolkit's MutableState as the settings screen passes it around. */
public interface MutableStateValue extends MutableValue {
}
