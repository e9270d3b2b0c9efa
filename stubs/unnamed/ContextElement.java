package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext as the toolkit's context. */
public interface ContextElement {
}
