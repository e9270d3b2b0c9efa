/*
 * Suspend lambda that writes the wall-clock time into its state about once a second, until its
 * coroutine is cancelled. newInstance copies the state into a fresh instance, and invoke starts
 * that instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/** produceState body: puts the wall-clock time into the state once a second. */
public final class TickProducer extends MergedSuspendLambda implements ActionFunction {
    /**
     * The state being produced, set by newInstance and cast to MutableValue on each write.
     */
    public Object state;

    public TickProducer(int arity, Continuation<Object> continuation) { super(arity, continuation); }

    @Override
    public Continuation<Object> newInstance(Continuation<Object> continuation, Object value) {
        TickProducer t = new TickProducer(2, continuation);
        t.state = value;
        return t;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // Each call runs a fresh instance, so the instance itself is the continuation that delay
        // resumes.
        return ((TickProducer) newInstance((Continuation<Object>) continuation, value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume rethrows here. For example, cancellation during delay ends the loop.
        MathUtils.throwOnFailure(result);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // After each resume, the method writes a new time and schedules the next delay. If delay
        // returns without suspending, the loop writes again at once.
        do ((MutableValue) state).setValue(System.currentTimeMillis());
        while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}
