package unnamed;

/** Stand-in for the toolkit's Composer.Empty marker, second home (the same object). */
public final class Sentinels {
    public static final Sentinel empty = Composers.EMPTY;
}
