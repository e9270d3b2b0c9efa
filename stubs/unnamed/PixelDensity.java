package unnamed;

/** Stand-in for the toolkit's Density implementation: the display's pixels per dp. */
public final class PixelDensity implements ScreenDensity {
    final float density;

    PixelDensity(float density) {
        this.density = density;
    }

    @Override
    public float toDp(int px) {
        return px / density;
    }

    @Override
    public float toPx(float dp) {
        return dp * density;
    }
}
