package unnamed;

/** Stand-in for the toolkit's row/column/box measure policies: kind 0 row, 1 column (LinearLayout orientations), 2 box; gravity for the children. */
public final class NodePolicy implements LayoutPolicy {
    final int kind, gravity;

    NodePolicy(int kind, int gravity) {
        this.kind = kind;
        this.gravity = gravity;
    }
}
