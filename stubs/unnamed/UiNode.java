package unnamed;

/** Stand-in for the toolkit's ComposeUiNode interface holder, second home. */
public final class UiNode {
    public static final Object COMPANION = NodeOps.factory;
}
