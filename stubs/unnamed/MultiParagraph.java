package unnamed;

/** Stand-in for the toolkit's MultiParagraph: the text's size within the width, wrapped into lines of the font's spacing. */
public final class MultiParagraph {
    public final ParagraphIntrinsics intrinsics;
    public final float width, height;

    public MultiParagraph(ParagraphIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        float w = intrinsics.maxIntrinsicWidth(), max = ConstraintsUtils.maxWidth(constraints);
        width = Math.min(w, max);
        height = Math.min(maxLines, Math.max(1, (int) Math.ceil(w / max))) * intrinsics.paint.getFontSpacing();
    }
}
