/*
 * Returns the holder's text style each time it is invoked.
 */
package unnamed;

/** Supplies the held text style. */
public final class StyleLambda implements ValueSupplier {
    public final StyleHolder holder;

    public StyleLambda(StyleHolder holder, int kind) { this.holder = holder; }

    @Override
    public Object invoke() { return holder.style; }
}
