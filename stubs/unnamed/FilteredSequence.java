package unnamed;

/** Stand-in for the stdlib's FilteringSequence: keeps items whose predicate result equals sendWhen. */
public final class FilteredSequence {
    public final Iterable source;
    public final Function1 predicate;
    public final boolean sendWhen;

    public FilteredSequence(Iterable source, Function1 predicate, int sendWhen) {
        this.source = source;
        this.predicate = predicate;
        this.sendWhen = sendWhen != 0;
    }
}
