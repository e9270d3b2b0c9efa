/*
 * Click handler that calls stop() on the held timer state and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** Cancels the running timer. */
public final class StopClickHandler implements ResultCallback {
    public final LaunchAnimationState timerState;

    public StopClickHandler(LaunchAnimationState timerState, int flags) { this.timerState = timerState; }

    @Override
    public Object invoke() {
        timerState.stop();
        return Unit.INSTANCE;
    }
}
