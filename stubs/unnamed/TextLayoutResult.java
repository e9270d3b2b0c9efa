package unnamed;

/** Stand-in for the toolkit's TextLayoutResult. */
public final class TextLayoutResult {
    public final MultiParagraph paragraphs;
    public final long size;

    /**
     * Drops input; the toolkit keeps layoutInput.
     */
    public TextLayoutResult(TextLayoutInput input, MultiParagraph paragraphs, long size) {
        this.paragraphs = paragraphs;
        this.size = size;
    }
}
