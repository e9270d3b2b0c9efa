package unnamed;

/** Stand-in for kotlin.jvm.KotlinReflectionNotSupportedError. */
public final class ReflectionUnsupportedError extends Error {
    public ReflectionUnsupportedError(String message) {
        super(message);
    }
}
