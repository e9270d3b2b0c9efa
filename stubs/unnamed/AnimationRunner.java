package unnamed;

/** Stand-in for the toolkit's suspending animation run: completes with the value it is resumed with. */
public class AnimationRunner {
    public static Object run(AnimationRunner owner, SuspendTarget target, SuspendSpec spec, float from, float velocity, ResumeContinuation continuation) {
        if ((continuation.labelBits & Integer.MIN_VALUE) == 0) return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return continuation.input;
    }
}
