package unnamed;

/** Stand-in for the toolkit's Typography: the text styles a screen uses. */
public final class TextStyles {
    public final TextStyleSpec title, primary, secondary;

    public TextStyles(TextStyleSpec title, TextStyleSpec primary, TextStyleSpec secondary) {
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
    }
}
