package unnamed;

/** Stand-in for the toolkit's composable lambda taking one parameter, second home. */
public interface ItemContent {
    Object render(Object p, Composer c, int changed);
}
