package unnamed;

/** Stand-in for the toolkit's ComposeUiNode companion, third home. */
public final class UiNodeCompanion extends NodeOps {
    public static final DefaultLocalValue constructor = new DefaultLocalValue(0, 9);
    public static final NodeSetter setLocalMap = factory, applyDefaults = factory;
}
