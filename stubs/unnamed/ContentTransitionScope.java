package unnamed;

/** Stand-in for the toolkit's AnimatedContent transition scope. */
public interface ContentTransitionScope {
}
