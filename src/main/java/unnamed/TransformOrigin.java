package unnamed;

/**
 * Two pivot fractions packed into one long, the first in the high 32 bits.
 */
public final class TransformOrigin {
    public static final int c = 0;
    // Both pivot fractions at 0.5, packed into one long
    public static final long Center = (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL;
    public final long packedValue;

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares the packed bits exactly, so values built from 0.0 and -0.0 count as different.
     */
    public static final boolean equals(long packed, long other) {
        return packed == other;
    }

    /**
     * Gives the same text as toString, for a packed value that has no wrapper.
     */
    public static String toString(long packed) {
        return "TransformOrigin(packedValue=" + packed + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransformOrigin && packedValue == ((TransformOrigin) other).packedValue;
    }

    /**
     * Returns a hash code based on the packed content of this value.
     */
    @Override
    public int hashCode() {
        // Equal packed values give equal hashes, consistent with equals.
        return Long.hashCode(packedValue);
    }

    /**
     * Returns a string representation of this [TransformOrigin] including its packed value.
     */
    @Override
    public String toString() {
        return "TransformOrigin(packedValue=" + packedValue + ")";
    }
}
