package unnamed;

/** Stand-in for the toolkit's Composer.Empty marker, third home (the same object). */
public final class ComposerDefaults {
    public static final TaggedObject EMPTY = Composers.EMPTY;
}
