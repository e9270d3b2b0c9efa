package unnamed;

public final class KeyedFactory implements FactorySpec {
    public final int index;
    public final int count;
    public final KeyFunction key;

    @Override
    public final ProducedSpec create(LambdaPair object) {
        return new TimedSpec(this.index, this.count, this.key);
    }

    @Override
    public final boolean equals(Object value) {
        if (value instanceof KeyedFactory) {
            KeyedFactory other = (KeyedFactory) value;
            // Equal only when index, count and key all match, consistent with hashCode.
            if (other.index == this.index && other.count == this.count && EqualityUtils.areEqual(other.key, this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, key hash 7, index 2 and count 3 give (7 + 62) * 31 + 3 = 2142.
        return (this.key.hashCode() + (this.index * 31)) * 31 + this.count;
    }

    /**
     * durationMillis is stored as index, delayMillis as count and easing as key.
     */
    public KeyedFactory(int durationMillis, int delayMillis, KeyFunction easing) {
        this.index = durationMillis;
        this.count = delayMillis;
        this.key = easing;
    }
}
