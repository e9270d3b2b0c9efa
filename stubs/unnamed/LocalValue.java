package unnamed;

/** Stand-in for the toolkit's ProvidedValue: a local key with the value it is given. */
public final class LocalValue {
    final LocalKey key;
    final Object value;

    LocalValue(LocalKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
