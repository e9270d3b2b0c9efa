package unnamed;

/** Stand-in for the toolkit's rememberScrollState/verticalScroll, second home. */
public final class ScrollHelpers extends LayoutUtils {
    public static ScrollPosition rememberScrollState(Composer c) {
        return rememberScrollPosition(c);
    }
}
