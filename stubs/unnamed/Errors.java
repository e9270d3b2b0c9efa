package unnamed;

/** Stand-in for Kotlin's Intrinsics.throwNoWhenBranchMatchedException. */
public final class Errors {
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
