package unnamed;

/** Stand-in for the toolkit's EnterTransition: a fade-in with a tween spec. */
public final class EnterAnimation {
    final KeyedFactory spec;

    EnterAnimation(KeyedFactory spec) {
        this.spec = spec;
    }
}
