package unnamed;

/** Stand-in for the toolkit's MaterialTheme colour scheme local. */
public final class Theme {
    public static final LocalKey colors = new LocalKey(() -> ColorScheme.LIGHT);

    public static ColorScheme colorScheme(Composer c) {
        return (ColorScheme) c.consume(colors);
    }
}
