package unnamed;

/** Stand-in for the toolkit's Placeable: a measured child's size. */
public class PlaceableChild {
    public int width;
    public int height;
}
