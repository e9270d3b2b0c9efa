/*
 * Property reference that refuses reflective use. computeReflected returns the reference itself.
 * checkSupported throws for synthetic Java properties, or when getReflected yields this same
 * object, and otherwise defers to the reflected reference's own check. invoke runs that check
 * first.
 */
package unnamed;

public final class SyntheticPropertyReference extends ReflectionBase implements ReadableProperty, PropertyCallable {
    @Override
    public final ReflectedCallable computeReflected() {
        // The getClass call only forces a null check on the factory before this is returned.
        ReflectionFactoryHolder.factory.getClass();
        return this;
    }

    @Override
    public final void checkSupported() {
        if (syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable result = getReflected();
        if (result == this) {
            throw new ReflectionUnsupportedError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) (PropertyCallable) result).checkSupported();
    }

    @Override
    public final Object invoke(Object arg) {
        checkSupported();
        throw null;
    }

    public SyntheticPropertyReference(String owner, String signature) {
        super(ReceiverMarker.NONE, PropertyOwner.class, owner, signature, 1);
    }
}
