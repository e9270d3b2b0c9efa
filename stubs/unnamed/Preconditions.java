package unnamed;

/** Stand-in for the Kotlin stdlib's require/check/error helpers: each always throws. */
public final class Preconditions {
    public static void fail(Object value, String message) {
        throw new IllegalArgumentException(value + message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failConcat(String a, Object b, String c, Object d) {
        throw new IllegalStateException(a + b + c + d);
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void missing() {
        throw new java.util.NoSuchElementException();
    }
}
