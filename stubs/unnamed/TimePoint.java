package unnamed;

/** Stand-in for kotlin.time.Instant (not in stdlib 2.1.0), over java.time.Instant. */
public final class TimePoint {
    public final java.time.Instant instant;

    public TimePoint(String iso) {
        instant = java.time.Instant.parse(iso);
    }

    @Override
    public String toString() {
        return instant.toString();
    }
}
