package unnamed;

/** Stand-in for the toolkit's ComposeUiNode interface holder. */
public final class UiNodeHolder {
    public static final Object companion = NodeOps.factory;
}
