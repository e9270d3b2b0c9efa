/*
 * Factory that turns a fixed duration, delay and easing into a TimedSpec. Equality and hashing use
 * the same three fields, so equal factories can stand in for one another as keys.
 */
package unnamed;

public final class KeyedFactory implements FactorySpec {
    public final int durationMillis;
    public final int delayMillis;
    public final KeyFunction easing;

    /**
     * Ignores its argument and builds a new TimedSpec on every call, so repeated calls on one
     * factory give distinct but equally configured specs.
     */
    @Override
    public final ProducedSpec create(LambdaPair object) {
        return new TimedSpec(this.durationMillis, this.delayMillis, this.easing);
    }

    /**
     * A null or non-KeyedFactory argument fails the instanceof test and yields false.
     */
    @Override
    public final boolean equals(Object value) {
        if (value instanceof KeyedFactory) {
            KeyedFactory other = (KeyedFactory) value;
            // Equal only when duration, delay and easing all match, consistent with hashCode.
            if (other.durationMillis == this.durationMillis && other.delayMillis == this.delayMillis && EqualityUtils.areEqual(other.easing, this.easing)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, easing hash 7, duration 2 and delay 3 give (7 + 62) * 31 + 3 = 2142.
        return (this.easing.hashCode() + (this.durationMillis * 31)) * 31 + this.delayMillis;
    }

    public KeyedFactory(int durationMillis, int delayMillis, KeyFunction easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
