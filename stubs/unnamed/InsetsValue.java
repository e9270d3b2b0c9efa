package unnamed;

/** Stand-in for androidx.core's Insets. */
public final class InsetsValue {
    public final int left, top, right, bottom;

    /**
     * No value equals, unlike androidx.core's Insets.
     */
    InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsValue fromPlatform(android.graphics.Insets i) {
        return new InsetsValue(i.left, i.top, i.right, i.bottom);
    }
}
