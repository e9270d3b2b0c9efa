package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext.Element (fold takes the operation first). */
public interface ContextElementBase extends ContextElement {
    ContextElement plus(ContextElement context);

    ContextElement minusKey(ContextKey key);

    Object fold(ActionFunction operation, Object initial);

    ContextElementBase get(ContextKey key);

    ContextKey getKey();
}
