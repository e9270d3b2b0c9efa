package unnamed;

import java.util.ArrayList;

/** Stand-in for the toolkit's ImageVector.Builder. */
public final class VectorIconBuilder {
    final ArrayList<Object> nodes = new ArrayList<>();

    public VectorIconBuilder(String name, boolean autoMirror) {
    }

    /**
     * Ignores fill; paths are drawn in the tint.
     */
    public static void addPath(VectorIconBuilder builder, ArrayList nodes, SolidFill fill) {
        builder.nodes.addAll(nodes);
    }

    public VectorIcon build() {
        return new VectorIcon(nodes);
    }
}
