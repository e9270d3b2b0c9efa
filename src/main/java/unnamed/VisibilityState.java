package unnamed;

/** Whether the dial shows its minute numbers. */
public final class VisibilityState {
    public final boolean visible;

    public VisibilityState(boolean visible) { this.visible = visible; }
}
