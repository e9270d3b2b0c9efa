package unnamed;

/** Stand-in for the toolkit's ComposeUiNode companion, second home. */
public final class UiNodeSetters extends NodeOps {
    public static final NodeConstructor constructor = factory;
    public static final NodeSetter setPolicy = setMeasurePolicy, init = factory;
}
