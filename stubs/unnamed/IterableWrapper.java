package unnamed;

/** Stand-in for the stdlib's List.asSequence(). */
public final class IterableWrapper implements Iterable {
    public final java.util.List list;

    public IterableWrapper(int kind, java.util.List list) {
        this.list = list;
    }

    @Override
    public java.util.Iterator iterator() {
        return list.iterator();
    }
}
