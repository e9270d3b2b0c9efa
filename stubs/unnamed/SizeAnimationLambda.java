package unnamed;

/** Stand-in for the size modifier's target-size and spec lambdas (kind 0, 1) for a packed size. */
public final class SizeAnimationLambda {
    public final ScrollAdjustingLayout node;
    public final long size;
    public final int kind;

    public SizeAnimationLambda(ScrollAdjustingLayout node, long size, int kind) {
        this.node = node;
        this.size = size;
        this.kind = kind;
    }
}
