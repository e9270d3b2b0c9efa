package unnamed;

/** Stand-in for navigation's read-only back-stack StateFlow: the state holding the entry list. */
public final class BackStackFlow {
    public final MutableValue mutableState = new SnapshotState(java.util.Collections.emptyList());
}
