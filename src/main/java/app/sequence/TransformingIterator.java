/*
 * Read-only iterator that applies the parent sequence's function to each source element only when
 * next is called, so mapping stays lazy and one-to-one.
 */
package app.sequence;

import app.markers.ReadOnlyMarker;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, ReadOnlyMarker {
    public final Iterator iterator;
    public final TransformSequence parent;

    public TransformingIterator(TransformSequence transformSequence) {
        this.parent = transformSequence;
        this.iterator = ((Sequence) transformSequence.source).iterator();
    }

    /**
     * No lookahead is needed, because each source element yields exactly one output.
     */
    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.parent.function.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
