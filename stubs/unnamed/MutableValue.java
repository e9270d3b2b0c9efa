package unnamed;

/** Stand-in for the toolkit's MutableState: a readable and writable value. */
public interface MutableValue extends MutableValueState {
    void setValue(Object v);
}
