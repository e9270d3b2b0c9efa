package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The dial's minutes: the selected (or, while running, remaining) minutes, one dot per hour of the 240-minute range, and whether it is being dragged. */
public final class RingModel {
    public final SnapshotState selectedMinutes;
    public final AtomicInteger counter;
    public final int count = 4;
    public boolean active;

    public RingModel(int minutes) {
        selectedMinutes = new SnapshotState(minutes);
        counter = new AtomicInteger(minutes);
    }

    public boolean isActive() { return active; }

    public void setValue(int minutes) {
        counter.set(minutes);
        selectedMinutes.setValue(minutes);
    }
}
