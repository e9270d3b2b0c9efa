package unnamed;

/** Stand-in for the toolkit's AnnotatedString (plain text only). */
public final class AnnotatedText {
    final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
