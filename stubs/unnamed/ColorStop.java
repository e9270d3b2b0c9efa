package unnamed;

/** Stand-in for Kotlin's Pair as a gradient colour stop (position, Color). */
public final class ColorStop {
    public final Object position, color;

    public ColorStop(Object position, Color color) {
        this.position = position;
        this.color = color;
    }
}
