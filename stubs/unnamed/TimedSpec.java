package unnamed;

/** Stand-in for the toolkit's VectorizedTweenSpec (duration, delay, easing). */
public final class TimedSpec extends ProducedSpec {
    public final int durationMillis, delayMillis;
    public final KeyFunction easing;

    public TimedSpec(int durationMillis, int delayMillis, KeyFunction easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
