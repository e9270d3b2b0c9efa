package unnamed;

/**
 * Holds two one-argument functions set once; neither is checked for null.
 */
public final class LambdaPair {
    public final Function1 first;
    public final Function1 second;

    public LambdaPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
