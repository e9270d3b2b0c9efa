package unnamed;

/** The widget configure screen's state. */
public abstract class WidgetState {
}
