package unnamed;

/** A one-shot event box; a new box marks a new event even for an equal value. */
public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) { this.value = value; }
}
