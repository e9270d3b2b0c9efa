package unnamed;

/** Stand-in for the toolkit's Alignment.Horizontal/Vertical: an Android gravity. */
public class LayoutAlignment {
    final int gravity;

    LayoutAlignment(int gravity) {
        this.gravity = gravity;
    }
}
