package unnamed;

/** Stand-in for the toolkit's box measure policy. */
public final class Boxes {
    public static MeasurePolicy boxMeasurePolicy(Alignment2D alignment, boolean propagateMinConstraints) {
        return new NodePolicy(2, ((LayoutAlignment) alignment).gravity);
    }
}
