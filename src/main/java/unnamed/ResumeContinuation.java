/*
 * Continuation state for a suspending AnimationRunner.run call. Its mutable fields hold values
 * across suspension, and invokeSuspend stores the resumed value and then re-enters run, passing
 * this object as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public SuspendTarget target;
    public SuspendSpec spec;
    public float savedValue;
    public Object input;
    public int labelBits;
    public final AnimationRunner owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // Marks the continuation as resumed before re-entering the suspending call
        this.labelBits |= Integer.MIN_VALUE;
        return AnimationRunner.run(this.owner, null, null, 0.0F, 0.0F, this);
    }

    public ResumeContinuation(AnimationRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }
}
