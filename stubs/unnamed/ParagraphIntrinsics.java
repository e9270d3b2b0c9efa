package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

/** Stand-in for the toolkit's MultiParagraphIntrinsics, measured with android's TextPaint. */
public final class ParagraphIntrinsics {
    final TextPaint paint = new TextPaint();
    final String text;

    /**
     * Only size and boldness count; placeholders and resolver are ignored.
     */
    public ParagraphIntrinsics(AnnotatedText text, TextStyleSpec style, EmptyItems placeholders, ScreenDensity density, FontResolver fonts) {
        this.text = text.text;
        paint.setTextSize(density.toPx(style.fontSize));
        paint.setTypeface(style.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public float maxIntrinsicWidth() {
        return paint.measureText(text);
    }

    public boolean hasStaleFonts() {
        return false;
    }
}
