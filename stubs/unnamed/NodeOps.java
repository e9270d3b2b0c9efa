package unnamed;

/** Stand-in for the toolkit's ComposeUiNode companion: node factory and setters. */
public class NodeOps {
    public static final NodeSetter factory = new NodeSetter(-1), setMeasurePolicy = new NodeSetter(0),
            setModifier = new NodeSetter(1), setLocals = factory, setKeyHash = factory, applyKeyHash = factory;
}
