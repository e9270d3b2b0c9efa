package unnamed;

/** Stand-in for the stdlib's TransformingSequence. */
public final class MappedSequence implements Iterable {
    public final Iterable source;
    public final Function1 transform;

    public MappedSequence(Iterable source, Function1 transform, int kind) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public java.util.Iterator iterator() {
        return new MappingIterator(this);
    }
}
