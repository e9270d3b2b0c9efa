/*
 * Layout node that measures its one child and reports a packed width/height size. Lookahead passes
 * use the child size directly. A node with no measurer reports and stores the child size.
 * Otherwise the size comes from the measurer's animation, keyed by the child size. The reported
 * size is laid out through PlacementLambda and, outside lookahead, saved in lastSize.
 */
package unnamed;

import java.util.Objects;

public final class ScrollAdjustingLayout extends LayoutNode {

    public SizeAnimation measurer;
    public ContentTransitionScope positionProvider;
    public MutableStateValue scrollState;
    public long lastSize;

    /**
     * Packs Integer.MIN_VALUE into both the width half and the height half of lastSize.
     */
    @Override public void reset() { lastSize = ((long) Integer.MIN_VALUE << 32) | (Integer.MIN_VALUE & 0xFFFFFFFFL); }

    @Override
    public LayoutResult measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        PlaceableChild placeable = measurable.measure(constraints);
        long result;
        // Lookahead passes report the child's own size and leave lastSize untouched.
        if (scope.isLookingAhead()) {
            // Width goes in the high 32 bits and height, masked to its low word, in the low 32
            // bits; e.g. 100×50 packs to 0x0000006400000032.
            result = ((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL);
        } else if (measurer == null) {
            lastSize = ((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL);
            result = lastSize;
        } else {
            long key = ((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL);
            StateValue measured = measurer.animate(new SizeAnimationLambda(this, key, 0), new SizeAnimationLambda(this, key, 1));
            // Throws NullPointerException when an animated measure runs before positionProvider is
            // set.
            Objects.requireNonNull(this.positionProvider);
            result = ((PackedIntSize) measured.getValue()).packedValue;
            lastSize = ((PackedIntSize) measured.getValue()).packedValue;
        }
        // Unpacks the high word as width and the low word as height, reversing the packing above.
        int w = (int)(result >> 32);
        int h = (int)(result & 0xFFFFFFFFL);
        return scope.layout(w, h, NoAlignmentLines.INSTANCE, new PlacementLambda(this, placeable, result));
    }
}
