package unnamed;

/** What the minute dial draws with: the face colours, dark or light, the ring and the launch pulse level. */
public final class DialColors {
    public final ClockColors clock;
    public final boolean dark;
    public final RingModel ring;
    public final FloatProvider level;

    public DialColors(ClockColors clock, boolean dark, RingModel ring, FloatProvider level) {
        this.clock = clock;
        this.dark = dark;
        this.ring = ring;
        this.level = level;
    }
}
