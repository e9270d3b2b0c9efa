/*
 * Supplies shared compose pieces: a top bar with a clickable back arrow and title, an
 * insets-padding wrapper, and static icon slots.
 */
package unnamed;

/** The top bar (back arrow and title), the system-bar insets padding and two cached icons. */
public final class ComposeHelpers {
    public static VectorIcon autoAwesomeIcon, bluetoothIcon;

    public static UiModifier withInsetsPadding(Modifier m, Modifier insets) {
        return ChannelFactory.insetsPadding(m, insets);
    }

    public static void topBar(String title, FloatProvider onBack, Object actions, Composer c, int changed) {
        // The row opened here is closed by the endGroup below, so both texts are placed inside it.
        Ui.row(c, Paddings.padding(SizeModifiers.fillMaxWidth, 4, 8, 16, 8), Alignments.centerVertically);
        TextStyles styles = (TextStyles) c.consume(TextStyleLocals.current);
        Ui.text(c, "\u2190", Ui.clickable(Paddings.padding(EmptyModifier.INSTANCE, 12, 4, 20, 4), onBack), styles.title, 0);
        Ui.text(c, title, null, styles.title, 0);
        c.endGroup(true);
    }
}
