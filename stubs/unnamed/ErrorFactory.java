package unnamed;

/** Stand-in for the Kotlin compiler's unexpected-value error. */
public final class ErrorFactory {
    public static RuntimeException unexpectedValue(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }
}
