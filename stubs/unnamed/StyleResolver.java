package unnamed;

/** Stand-in for the toolkit's resolveDefaults (styles here are already complete). */
public final class StyleResolver {
    public static TextStyleSpec resolveDefaults(TextStyleSpec style, TextDirection direction) {
        return style;
    }
}
