package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** A merged suspend lambda: j creates an instance for a continuation, n runs its body. */
public abstract class sg1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public sg1(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<Object> j(Continuation<Object> continuation, Object value);

    public abstract Object n(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) j((Continuation<Object>) completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return n(result);
    }
}
