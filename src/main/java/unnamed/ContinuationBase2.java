/*
 * Final subclass that forwards its int value to ContinuationBase unchanged.
 */
package unnamed;

public final class ContinuationBase2 extends ContinuationBase {
    public ContinuationBase2(int value) {
        super(value);
    }
}
