package unnamed;

/** Stand-in for androidx.collection's ArraySet: a set that drops duplicates. */
public final class MergedList extends java.util.LinkedHashSet {
    public MergedList(int capacity) {
        super(capacity);
    }
}
