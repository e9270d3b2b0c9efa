package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/** produceState body: puts the wall-clock time into the state (L$0) once a second. */
public final class TickProducer extends sg1 implements ActionFunction {
    public Object L$0;

    public TickProducer(int arity, Continuation<Object> continuation, int kind) { super(arity, continuation); }

    @Override
    public Continuation<Object> j(Continuation<Object> continuation, Object value) {
        TickProducer t = new TickProducer(2, continuation, 4);
        t.L$0 = value;
        return t;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((TickProducer) j((Continuation<Object>) continuation, value)).n(Unit.INSTANCE);
    }

    @Override
    public Object n(Object result) {
        MathUtils.throwOnFailure(result);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        do ((MutableValue) L$0).setValue(System.currentTimeMillis());
        while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
