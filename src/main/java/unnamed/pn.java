package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation of Object. */
public interface pn extends Continuation<Object> {
    /** The continuation itself, or one that forwards to it. */
    static pn of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof pn) {
            return (pn) continuation;
        }
        return new pn() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
