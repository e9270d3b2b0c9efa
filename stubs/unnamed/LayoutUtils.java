package unnamed;

/** Stand-in for the toolkit's rememberScrollState/verticalScroll and Constraints factory. */
public class LayoutUtils extends ConstraintsUtils {
    public static ScrollPosition rememberScrollPosition(Composer c) {
        Object o = c.rememberedValue();
        if (o == Composers.EMPTY) c.updateRememberedValue(o = new ScrollPosition());
        return (ScrollPosition) o;
    }

    /** Wraps the node in a ScrollView, which keeps its own scroll offset. */
    public static ModifierChain verticalScroll(Modifier m, ScrollPosition state) {
        return new ModifierElement(m, ModifierElement.SCROLL, 0, 0, 0, 0, state);
    }
}
