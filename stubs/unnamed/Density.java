package unnamed;

/** Stand-in for the toolkit's Density: dp/px conversion. */
public interface Density {
    float toDp(int px);

    float toPx(float dp);
}
