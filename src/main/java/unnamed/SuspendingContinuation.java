/*
 * Continuation frame for Extensions.runSuspend that keeps an iterator and saved values across
 * suspensions. On resume it stores the result, sets the top bit of labelBits and calls runSuspend
 * again with this frame.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendingContinuation extends ContinuationBase {
    public Object result;
    public Serializable savedSerializable;
    public int labelBits;
    public Iterator iterator;

    public SuspendingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return Extensions.runSuspend(null, null, this);
    }
}
