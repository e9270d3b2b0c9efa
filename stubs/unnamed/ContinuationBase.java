package unnamed;

/** Stand-in for the Kotlin runtime's ContinuationImpl, the base of compiled suspend-function state. */
public class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    public ContinuationBase(int label) {
        super(null);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }
}
