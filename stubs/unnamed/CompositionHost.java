package unnamed;

/** Stand-in for the toolkit's Recomposer as a composition context: the context its effects run in. */
public class CompositionHost {
    public final kotlin.coroutines.CoroutineContext effectContext;

    public CompositionHost(kotlin.coroutines.CoroutineContext effectContext) {
        this.effectContext = effectContext;
    }
}
