/*
 * Cancellation listener that, when the Android signal fires, resolves the held state reference
 * with a null value.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelContinuation implements CancellationSignal.OnCancelListener {
    public final StateRef continuation;

    public CancelContinuation(StateRef continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCancel() {
        continuation.resolve(null);
    }
}
