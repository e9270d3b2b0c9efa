/*
 * Read-only iterator over a MappedSequence: it walks the sequence's source and passes each element
 * through the sequence's transform.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final Iterator iterator;
    public final MappedSequence source;

    public MappingIterator(MappedSequence sequence) {
        this.source = sequence;
        // The source iterator is created once here, so each MappingIterator gives a single pass.
        this.iterator = sequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transform runs lazily, once per next call, on the element just read.
        return this.source.transform.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
