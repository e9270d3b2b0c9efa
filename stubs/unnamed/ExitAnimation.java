package unnamed;

/** Stand-in for the toolkit's ExitTransition (content leaves at once here). */
public final class ExitAnimation {
    ExitAnimation(KeyedFactory spec) {
    }
}
