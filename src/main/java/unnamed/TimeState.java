package unnamed;

/** The dial's callbacks: dragging moves the ring, releasing stores the minutes in the view model. */
public final class TimeState {
    public final RingModel ring;
    public final SleepTimerViewModel viewModel;

    public TimeState(RingModel ring, SleepTimerViewModel viewModel) {
        this.ring = ring;
        this.viewModel = viewModel;
    }

    public void setMinutes(int minutes) {
        ring.active = true;
        ring.setValue(minutes);
    }

    public void commitMinutes(int minutes) {
        ring.active = false;
        ring.setValue(minutes);
        viewModel.setMinutes(minutes);
    }
}
