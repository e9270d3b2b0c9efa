/*
 * Carries an ItemSource as a context element under the shared KEY. plus, minusKey and get delegate
 * to Ticks, and fold calls the operation with the accumulated value first and this element second.
 * items returns the source as a list.
 */
package unnamed;

import java.util.List;

public final class ItemsContext implements ListSource, ContextElementBase{
    public final ItemSource source;
    public static final Gradients KEY = new Gradients(14);
    @Override
    public final ContextElement plus( ContextElement contextElement) {
        return Ticks.plus(this, contextElement);
    }

    @Override
    public final ContextElement minusKey( ContextKey contextKey) {
        return Ticks.contextWithout(this, contextKey);
    }

    @Override
    public final Object fold( ActionFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElementBase get( ContextKey key) {
        return Ticks.elementFor(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final List items( Integer index ) {
        return source.asList();
    }
   public ItemsContext(ItemSource source) {
        this.source = source;
    }
}
