package unnamed;

/** Stand-in for the toolkit's Constraints: px bounds packed 16 bits each (minW, maxW, minH, maxH), 0xFFFF = unbounded. */
public class ConstraintsUtils {
    static final int INF = 0xFFFF;

    public static long makeConstraints(int minW, int maxW, int minH, int maxH) {
        return Math.min(minW, INF) | (long) Math.min(maxW, INF) << 16 | (long) Math.min(minH, INF) << 32 | (long) Math.min(maxH, INF) << 48;
    }

    /** Constraints with the given minimums and no maximums. */
    public static long create(int minW, int minH, int mask) {
        return makeConstraints(minW, INF, minH, INF);
    }

    /** Coerces a packed size (width << 32 | height) into the constraints. */
    public static long constrain(long constraints, long size) {
        int w = Math.max(minWidth(constraints), Math.min(maxWidth(constraints), (int) (size >> 32)));
        int h = Math.max(part(constraints, 32), Math.min(maxHeight(constraints), (int) size));
        return (long) w << 32 | h & 0xFFFFFFFFL;
    }

    static int part(long c, int shift) {
        int v = (int) (c >>> shift) & INF;
        return v == INF ? Integer.MAX_VALUE : v;
    }

    public static int minWidth(long c) {
        return part(c, 0);
    }

    public static int maxWidth(long c) {
        return part(c, 16);
    }

    public static int maxHeight(long c) {
        return part(c, 48);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != Integer.MAX_VALUE;
    }
}
