package unnamed;

/** What the timer screen needs of the settings: haptics and the -/+ step in minutes. */
public final class TimerSettings {
    public final boolean secondaryEnabled;
    public final int minimumMinutes;

    public TimerSettings(boolean secondaryEnabled, int minimumMinutes) {
        this.secondaryEnabled = secondaryEnabled;
        this.minimumMinutes = minimumMinutes;
    }
}
