package unnamed;

/** Stand-in for the toolkit's packed Size/Offset helpers (float bits, x << 32 | y). */
public final class SizeMath {
    public static float minDimension(long size) {
        return Math.min(x(size), y(size));
    }

    static float x(long p) {
        return Float.intBitsToFloat((int) (p >> 32));
    }

    static float y(long p) {
        return Float.intBitsToFloat((int) p);
    }

    static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
