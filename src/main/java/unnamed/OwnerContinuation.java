/*
 * Continuation frame for ContinuationOwner.run that keeps that method's saved locals and label
 * between suspensions. On resume it stores the result, sets the top bit of labelBits and calls run
 * again.
 */
package unnamed;

import java.io.Serializable;

public final class OwnerContinuation extends ContinuationBase {
    public JobRef job;
    public final ContinuationOwner owner;
    public boolean finished;
    public Object result;
    public Serializable savedSerializable;
    public int labelBits;
    public int savedLabel;
    public Object savedResult;

    public OwnerContinuation(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.labelBits |= 0x80000000;
        // Passes false and this frame, so run can continue from the saved state.
        return ContinuationOwner.run(owner, false, this);
    }
}
