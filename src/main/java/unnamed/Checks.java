package unnamed;

public final class Checks {
    /** Reports a lateinit property that was read before it was set. */
    public static void fail(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
