package unnamed;

/** Stand-in for the stdlib's filterNotNull predicate: true for null. */
public final class SimpleLambda implements Function1 {
    public SimpleLambda(int kind) {
    }

    @Override
    public Object invoke(Object value) {
        return value == null;
    }
}
