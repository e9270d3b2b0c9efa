package unnamed;

/** Stand-in for the toolkit's Stroke draw style: width in px and cap (0 butt, 1 round, 2 square). */
public final class Stroke {
    final float width;
    final int cap;

    public Stroke(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.cap = cap;
    }
}
