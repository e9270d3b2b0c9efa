package unnamed;

/** Stand-in for the toolkit's dialog surface: a padded column on the surface colour around the content. */
public final class DialogContentView {
    public static void render(ContentScope scope, ModifierChain modifier, float padding, ItemSource c, int flags) {
        Ui.column(c, Paddings.padding(Ui.background(modifier, Theme.colorScheme(c).surface, 28f), padding, padding, padding, padding), Alignments.START);
        scope.content.invoke(c, 0);
        c.endGroup(true);
    }
}
