package unnamed;

/** Stand-in for the Kotlin runtime's CallableReference.NO_RECEIVER. */
public enum ReceiverMarker {
    NONE
}
