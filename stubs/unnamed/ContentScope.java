package unnamed;

/** Stand-in for the toolkit's dialog content holder: the body shown in a dialog. */
public final class ContentScope {
    public final ActionFunction content;

    public ContentScope(ActionFunction content) {
        this.content = content;
    }
}
