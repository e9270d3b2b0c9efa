package unnamed;

/** Stand-in for the toolkit's TextMeasurer, without a layout cache. */
public final class TextSizer {
    public final FontResolver fontResolver;
    public final ScreenDensity density;
    public final TextDirection direction;
    /**
     * Always null here, while the toolkit's TextMeasurer caches by default.
     */
    public final LayoutCache cache = null;

    public TextSizer(FontResolver fontResolver, ScreenDensity density, TextDirection direction) {
        this.fontResolver = fontResolver;
        this.density = density;
        this.direction = direction;
    }
}
