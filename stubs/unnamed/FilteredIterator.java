package unnamed;

/** Stand-in for the stdlib's FilteringSequence iterator. */
public final class FilteredIterator implements java.util.Iterator {
    public final FilteredSequence sequence;
    public final java.util.Iterator source;
    private Object next;
    private boolean ready;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            next = source.next();
            ready = (Boolean) sequence.predicate.invoke(next) == sequence.sendWhen;
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new java.util.NoSuchElementException();
        ready = false;
        return next;
    }
}
