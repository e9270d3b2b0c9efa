package unnamed;

/** Stand-in for the toolkit's TextStyle: size in sp, colour (0 = from the theme) and weight. */
public class TextStyle {
    public final float fontSize;
    public final long color;
    public final boolean bold;

    public TextStyle(float fontSize, long color, boolean bold) {
        this.fontSize = fontSize;
        this.color = color;
        this.bold = bold;
    }
}
