package unnamed;

/** Stand-in for the toolkit's ColorScheme: the colours text, surfaces and buttons use. */
public final class ColorScheme {
    public static final ColorScheme LIGHT = new ColorScheme(Color.of(0xFF1C1B1F), Color.of(0xFF49454F),
            Color.of(0xFFFFFBFE), Color.of(0xFFF3EDF7), Color.of(0xFF6750A4), Color.of(0xFFFFFFFF));
    public static final ColorScheme DARK = new ColorScheme(Color.of(0xFFE6E1E5), Color.of(0xFFCAC4D0),
            Color.of(0xFF1C1B1F), Color.of(0xFF2B2930), Color.of(0xFFD0BCFF), Color.of(0xFF381E72));
    /**
     * Only six roles, where Material 3's ColorScheme holds many more.
     */
    public final long textColor, secondaryText, background, surface, primary, onPrimary;

    public ColorScheme(long textColor, long secondaryText, long background, long surface, long primary, long onPrimary) {
        this.textColor = textColor;
        this.secondaryText = secondaryText;
        this.background = background;
        this.surface = surface;
        this.primary = primary;
        this.onPrimary = onPrimary;
    }
}
