package unnamed;

/** The dial numbers' text style. */
public final class StyleHolder {
    public final TextStyle style;

    public StyleHolder(TextStyle style) { this.style = style; }
}
