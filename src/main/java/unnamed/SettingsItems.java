package unnamed;

/** Settings list pieces: section headers and clickable rows with an icon, a title and a subtitle. */
public final class SettingsItems {
    public static void sectionHeader(String title, Composer c, int changed) {
        Ui.text(c, title, Paddings.padding(EmptyModifier.INSTANCE, 16, 24, 16, 8), new TextStyle(14, Theme.colorScheme(c).primary, true), 0);
    }

    public static void navigationRow(VectorIcon icon, String title, String subtitle, FloatProvider onClick, Composer c, int changed) {
        row(icon, title, subtitle, onClick, c);
        c.endGroup(true);
    }

    /** Opens a row (close it with c.endGroup(true)) and emits the icon and the two texts; a caller may add trailing content. */
    static void row(VectorIcon icon, String title, String subtitle, ClickAction onClick, Composer c) {
        Modifier m = Paddings.padding(SizeModifiers.fillMaxWidth, 16, 12, 16, 12);
        Ui.row(c, onClick != null ? Ui.clickable(m, onClick) : m, Alignments.centerVertically);
        Modifier box = Sizes.size(Paddings.padding(EmptyModifier.INSTANCE, 0, 0, 16, 0), 24);
        if (icon != null) Ui.icon(c, icon, box, 0); else UiHelpers.spacer(c, box);
        Ui.column(c, EmptyModifier.INSTANCE.then(new WeightModifier(1, true)), Alignments.START);
        Ui.text(c, title, null, null, 0);
        Ui.text(c, subtitle, null, ((TextStyles) c.consume(TextStyleLocals.current)).secondary, Theme.colorScheme(c).secondaryText);
        c.endGroup(true);
    }
}
