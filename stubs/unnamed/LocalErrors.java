package unnamed;

/** Stand-in for the toolkit's error for a composition local read without a provider. */
public final class LocalErrors {
    public static Object noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
