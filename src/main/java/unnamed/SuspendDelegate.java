package unnamed;

public final class SuspendDelegate extends SuspendLambdaBase {
    /**
     * Adds no behaviour; the function passes straight to SuspendLambdaBase.
     */
    public SuspendDelegate(h30 function) {
        super(function);
    }
}
