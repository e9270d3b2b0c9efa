package unnamed;

/** Stand-in for the toolkit's MeasureScope. */
public interface MeasuringScope {
    boolean isLookingAhead();

    LayoutResult layout(int width, int height, java.util.Map alignmentLines, PlacementLambda placement);
}
