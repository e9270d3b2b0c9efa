package unnamed;

/** Stand-in for the toolkit's fadeIn/fadeOut transitions. */
public final class Transitions {
    /**
     * Ignores mask, so an omitted spec gets no default.
     */
    public static EnterAnimation enter(Object spec, int mask) {
        return new EnterAnimation((KeyedFactory) spec);
    }

    public static ExitAnimation exit(Object spec, int mask) {
        return new ExitAnimation((KeyedFactory) spec);
    }
}
