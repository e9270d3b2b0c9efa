package unnamed;

/** Stand-in for the Kotlin runtime's CallableReference: the reflected callable is computed once. */
public abstract class ReflectionBase implements ReflectedCallable {
    public final boolean syntheticJavaProperty;
    private ReflectedCallable reflected;

    /**
     * Drops receiver, owner, name and signature, which Kotlin's CallableReference keeps.
     */
    public ReflectionBase(ReceiverMarker receiver, Class owner, String name, String signature, int flags) {
        syntheticJavaProperty = (flags & 2) != 0;
    }

    public abstract ReflectedCallable computeReflected();

    public abstract void checkSupported();

    public ReflectedCallable getReflected() {
        if (reflected == null) reflected = computeReflected();
        return reflected;
    }
}
