package unnamed;

/** Stand-in for an empty library state base class. */
public class StateBase {
}
