package unnamed;

/** Stand-in for the toolkit's composable lambda taking one parameter. */
public interface SlotContent {
    Object render(Object p, Composer c, int changed);
}
