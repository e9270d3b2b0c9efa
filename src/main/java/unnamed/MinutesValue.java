package unnamed;

/** A minutes value for the dial to follow. */
public final class MinutesValue {
    public final int minutes;

    public MinutesValue(int minutes) { this.minutes = minutes; }
}
