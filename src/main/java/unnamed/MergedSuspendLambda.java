package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** A merged suspend lambda: newInstance creates an instance for a continuation, invokeSuspend runs its body. */
public abstract class MergedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public MergedSuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<Object> newInstance(Continuation<Object> continuation, Object value);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) newInstance((Continuation<Object>) completion, value);
    }
}
