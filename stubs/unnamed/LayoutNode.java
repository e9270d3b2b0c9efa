package unnamed;

/** Stand-in for the toolkit's layout modifier node: measures one child. */
public abstract class LayoutNode {
    public void reset() {
    }

    public abstract LayoutResult measure(MeasuringScope scope, MeasurableChild measurable, long constraints);
}
