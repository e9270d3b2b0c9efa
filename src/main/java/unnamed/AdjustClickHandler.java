/*
 * Handles one minus or plus press on the timer screen by sending a new minute count to the view
 * model.
 */
package unnamed;

import kotlin.Unit;

/** -/+ (dir 0/1): one minute while idle, the settings' step while running (the view model tells the service). */
public final class AdjustClickHandler implements ClickAction {
    public final boolean running;
    public final SleepTimerViewModel viewModel;
    public final RingModel ring;
    public final MutableValueState settings;
    public final int dir;

    public AdjustClickHandler(boolean running, SleepTimerViewModel viewModel, RingModel ring, MutableValueState settings, int dir) {
        this.running = running;
        this.viewModel = viewModel;
        this.ring = ring;
        this.settings = settings;
        this.dir = dir;
    }

    @Override
    public Object invoke() {
        // With counter 20 and minimumMinutes 5, a running plus gives 25 and an idle minus gives
        // 19; any dir other than 1 subtracts.
        int step = running ? ((TimerSettings) settings.getValue()).minimumMinutes : 1;
        viewModel.setMinutes(ring.counter.get() + (dir == 1 ? step : -step));
        return Unit.INSTANCE;
    }
}
