package unnamed;

/** Stand-in for the toolkit's pending-value map. */
public class KeyMap extends java.util.HashMap {
}
