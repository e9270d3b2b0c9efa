package unnamed;

/** Stand-in for the toolkit's TextLayoutInput (only the measurer's arguments travel with it). */
public final class TextLayoutInput {
    public TextLayoutInput(AnnotatedText text, TextStyleSpec style, EmptyItems placeholders, int maxLines, boolean softWrap, int overflow,
                           ScreenDensity density, TextDirection direction, FontResolver fonts, long constraints) {
    }
}
