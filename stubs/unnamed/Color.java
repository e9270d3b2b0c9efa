package unnamed;

/** Stand-in for the toolkit's Color: an sRGB argb packed as argb << 32. */
public final class Color {
    public static final long TRANSPARENT = 0, WHITE = of(0xFFFFFFFF);
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static long of(int argb) {
        return (long) argb << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static long withAlpha(long color, float alpha) {
        return of(toArgb(color) & 0xFFFFFF | Math.round(Math.max(0, Math.min(1, alpha)) * 255) << 24);
    }

    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255f;
    }
}
