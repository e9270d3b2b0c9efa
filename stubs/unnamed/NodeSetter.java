package unnamed;

/** Stand-in for the toolkit's layout node setter tokens: kind 0 sets the measure policy, 1 the modifier, others are no-ops here. */
public final class NodeSetter implements NodeFactory, NodeConstructor, NodeCallback {
    final int kind;

    NodeSetter(int kind) {
        this.kind = kind;
    }
}
