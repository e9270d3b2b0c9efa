/*
 * Dismisses the timer screen's error by storing a WrappedValue that holds null in the shared error
 * state. The flags argument is not kept.
 */
package unnamed;

import kotlin.Unit;

/** Clears the timer screen's error. */
public final class ErrorDismissHandler implements ResultCallback {
    public final MutableValueState errorFlow;

    public ErrorDismissHandler(MutableValueState errorFlow, int flags) { this.errorFlow = errorFlow; }

    @Override
    public Object invoke() {
        ((MutableValue) errorFlow).setValue(new WrappedValue(null));
        return Unit.INSTANCE;
    }
}
