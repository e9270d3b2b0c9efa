/*
 * Mutable float rectangle whose edges all start at 0. It can be clipped against another rectangle,
 * shifted by a packed offset and tested for emptiness.
 */
package unnamed;

public final class MutableRect {
    public float bottom;
    public float left;
    public float right;
    public float top;

    public MutableRect() {
        float zero = 0.0f;
        this.left = zero;
        this.top = zero;
        this.right = zero;
        this.bottom = zero;
    }

    /**
     * Clips in place to the overlap. For example, (0,0,10,10) intersected with (5,5,20,20) becomes
     * (5,5,10,10).
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero-width and inverted edges both count as empty, so intersecting with a disjoint
        // rectangle makes this return true.
        return (this.left >= this.right) | (this.top >= this.bottom);
    }

    public final void translate(long offset) {
        // x is packed in the high 32 bits, y in the low 32 bits.
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        // The mask keeps the low 32 bits, which are read as the bit pattern of the y float.
        float dy = Float.intBitsToFloat((int) (offset & 4294967295L));
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + MathUtils.format(this.left) + ", " + MathUtils.format(this.top) + ", " + MathUtils.format(this.right) + ", " + MathUtils.format(this.bottom) + ')';
    }
}
