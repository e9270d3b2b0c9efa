package unnamed;

/** Stand-in for the toolkit's BiasAlignment: a two-dimensional Android gravity. */
public final class BiasAlignment extends LayoutAlignment implements Alignment2D {
    BiasAlignment(int gravity) {
        super(gravity);
    }
}
