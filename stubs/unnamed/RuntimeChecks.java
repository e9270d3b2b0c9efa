package unnamed;

/** Stand-in for the Kotlin runtime's Intrinsics.areEqual. */
public final class RuntimeChecks {
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
