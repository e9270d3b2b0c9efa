package unnamed;

/** Stand-in for the toolkit's BoxWithConstraintsScope (also the box scope of other content). */
public final class ConstraintsScope implements AlignScope {
    public final long constraints;
    public final Density density;

    public ConstraintsScope(long constraints, Density density) {
        this.constraints = constraints;
        this.density = density;
    }

    @Override
    public ModifierChain align(Alignment2D alignment) {
        return new ModifierElement(null, ModifierElement.ALIGN, ((LayoutAlignment) alignment).gravity, 0, 0, 0, null);
    }
}
