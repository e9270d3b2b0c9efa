package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** Completes a waiting continuation with a bound service, or with a ConnectionFailure's exception. */
public final class ConnectionCallback {
    public final CancellableContinuation continuation;

    public ConnectionCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public boolean isActive() {
        return continuation.isActive();
    }

    public void complete(Object value) {
        continuation.resumeWith(value instanceof ConnectionFailure ? kotlin.ResultKt.createFailure(((ConnectionFailure) value).exception) : value);
    }
}
