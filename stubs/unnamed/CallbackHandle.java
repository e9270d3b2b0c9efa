package unnamed;

/** Stand-in for the back handler's callback owner. */
public interface CallbackHandle {
}
