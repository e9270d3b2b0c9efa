package unnamed;

/** Stand-in for kotlin.coroutines.CoroutineContext.Element (fold takes the operation first). */
public interface ContextElementBase extends ContextElement {
    ContextElement plus(ContextElement context);

    ContextElementBase minusKey(ContextKey key);

    Object fold(ActionFunction operation, Object initial);

    ContextElement get(ContextKey key);

    ContextKey getKey();
}
