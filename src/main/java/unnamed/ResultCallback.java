package unnamed;

/** A no-argument callback handed to the timer controls (the error dismiss). */
public interface ResultCallback extends ClickAction {
}
