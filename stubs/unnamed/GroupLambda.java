package unnamed;

/** Stand-in for the toolkit's ComposableLambdaImpl: runs a body inside its own group. */
public final class GroupLambda implements ComposableLambda, ActionFunction, SlotContent, ItemContent {
    final int key;
    final Object fn;

    GroupLambda(int key, Object fn) {
        this.key = key;
        this.fn = fn;
    }

    /**
     * ComposableLambdaImpl uses a restart group and registers for recomposition; here bodies get a
     * plain group.
     */
    @Override
    public Object invoke(Object c, Object changed) {
        ((Composer) c).startGroup(key);
        ((kotlin.jvm.functions.Function2) fn).invoke(c, changed);
        ((Composer) c).endGroup(false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p, Object c, Object changed) {
        ((Composer) c).startGroup(key);
        ((kotlin.jvm.functions.Function3) fn).invoke(p, c, changed);
        ((Composer) c).endGroup(false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object render(Object p, Composer c, int changed) {
        return invoke(p, c, changed);
    }
}
