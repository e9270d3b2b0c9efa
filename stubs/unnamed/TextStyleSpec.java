package unnamed;

/** Stand-in for the toolkit's TextStyle as typography entries hold it. */
public class TextStyleSpec extends TextStyle {
    public TextStyleSpec(float fontSize, long color, boolean bold) {
        super(fontSize, color, bold);
    }
}
