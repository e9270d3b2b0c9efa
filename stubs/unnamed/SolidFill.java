package unnamed;

/** Stand-in for the toolkit's SolidColor path fill (icons are drawn in their tint). */
public final class SolidFill {
    public SolidFill(long color) {
    }
}
