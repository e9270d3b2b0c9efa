package unnamed;

/** Stand-in for the toolkit's CompositionLocal: a key with a default. */
public final class LocalKey {
    final ValueSupplier dflt;

    public LocalKey(ValueSupplier dflt) {
        this.dflt = dflt;
    }

    public LocalValue provides(Object value) {
        return new LocalValue(this, value);
    }
}
