package unnamed;

/** Stand-in for the toolkit's VectorizedTweenSpec (duration, delay, easing). */
public final class TimedSpec extends ProducedSpec {
    public TimedSpec(int durationMillis, int delayMillis, KeyFunction easing) {
    }
}
