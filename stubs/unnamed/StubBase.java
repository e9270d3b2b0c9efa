package unnamed;

/** Stand-in for an empty library base class. */
public class StubBase {
}
