package unnamed;

/** Stand-in for the toolkit's Text composable: a TextView. defaults bit 1 modifier, 2 color, 17 style; the other arguments keep their defaults. */
public class TextComponents {
    public static void text(String text, Modifier m, long color, long fontSize, Object fontWeight, long letterSpacing, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer c,
                            int changed, int changed1, int defaults) {
        Ui.text(c, text, m, (defaults & 1 << 17) != 0 ? null : style, (defaults & 4) != 0 ? 0 : color);
    }
}
