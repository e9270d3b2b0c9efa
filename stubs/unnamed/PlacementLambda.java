package unnamed;

/** Stand-in for the size modifier's placement lambda: places the child within the packed size. */
public final class PlacementLambda {
    public final ScrollAdjustingLayout node;
    public final PlaceableChild placeable;
    public final long size;

    public PlacementLambda(ScrollAdjustingLayout node, PlaceableChild placeable, long size) {
        this.node = node;
        this.placeable = placeable;
        this.size = size;
    }
}
