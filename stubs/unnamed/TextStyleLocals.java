package unnamed;

/** Stand-in for the toolkit's typography local (MaterialTheme.typography). */
public final class TextStyleLocals {
    public static final LocalKey current = new LocalKey(() -> new TextStyles(new TextStyleSpec(22, 0, true),
            new TextStyleSpec(16, 0, false), new TextStyleSpec(14, 0, false)));
}
