package unnamed;

/** Stand-in for the toolkit's layout node update callback token. */
public interface NodeCallback {
}
