package unnamed;

/** Stand-in for the toolkit's Composer.Empty marker of an unfilled slot. */
public final class Composers {
    public static final EmptySlot EMPTY = new EmptySlot();
}
