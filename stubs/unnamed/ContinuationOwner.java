package unnamed;

/** Stand-in for a suspending owner call that completes with the value it is resumed with. */
public class ContinuationOwner {
    public static Object run(ContinuationOwner owner, boolean flag, OwnerContinuation continuation) {
        if ((continuation.labelBits & Integer.MIN_VALUE) == 0) return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return continuation.savedResult;
    }
}
