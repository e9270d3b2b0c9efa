package unnamed;

/** A widget's loaded configuration on the configure screen. */
public final class ConfiguredState extends WidgetState {
    public final int minutes;
    public final boolean useFixedDuration;

    public ConfiguredState(int minutes, boolean useFixedDuration) {
        this.minutes = minutes;
        this.useFixedDuration = useFixedDuration;
    }
}
