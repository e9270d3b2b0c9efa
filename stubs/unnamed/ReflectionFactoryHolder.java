package unnamed;

/** Stand-in for the Kotlin runtime's Reflection holder. */
public final class ReflectionFactoryHolder {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();
}
