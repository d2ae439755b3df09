/*
 * Lazy iterator over a TransformSequence's source that applies the parent's Boolean function in
 * one of two ways, chosen by constructor. Mode 0 skips every element the function accepts and
 * returns the rest. Mode 1 returns elements while the function accepts them and ends at the first
 * rejection. Both modes share a one-element lookahead: hasNext and next run the compute step only
 * when state is -1, which fills nextItem and sets state to 1 or 0.
 */
package app.sequence;

import app.markers.ReadOnlyMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {
    public final Iterator iterator;
    public final int mode;
    public Object nextItem;
    public final Sequence parent;
    // -1: not computed yet, 0: no more items, 1: nextItem is ready
    public int state;

    /**
     * Mode 1 constructor; the byte argument only selects this overload, and its value is ignored.
     */
    public FilteringIterator(TransformSequence transformSequence, byte b) {
        this.mode = 1;
        this.parent = transformSequence;
        this.iterator = ((Sequence) transformSequence.source).iterator();
        this.state = -1;
    }

    public FilteringIterator(TransformSequence transformSequence) {
        this.mode = 0;
        this.parent = transformSequence;
        this.iterator = ((Sequence) transformSequence.source).iterator();
        this.state = -1;
    }

    /**
     * Mode 0 step: reads until an element makes the function return false. Example with function x
     * > 2 over 1, 3, 2: the first call yields 1, the second skips 3 and yields 2, and the third
     * finds no input and sets state 0.
     */
    public void computeNext() {
        int i;
        while (true) {
            if (!this.iterator.hasNext()) {
                i = 0;
                break;
            }
            Object next = this.iterator.next();
            boolean booleanValue = ((Boolean) ((TransformSequence) this.parent).function.invoke(next)).booleanValue();
            ((TransformSequence) this.parent).getClass();
            if (!booleanValue) {
                this.nextItem = next;
                i = 1;
                break;
            }
        }
        this.state = i;
    }

    /**
     * Mode 1 step: reads at most one element. Example with function x < 3 over 1, 5, 2: 1 is
     * returned, 5 sets state 0, and 2 is never read because state 0 is never reset.
     */
    public void computeNextNonNull() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (((Boolean) ((TransformSequence) this.parent).function.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextNonNull();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj = this.nextItem;
                // Clearing nextItem drops the reference, and state -1 makes the following call
                // pull a new element.
                this.nextItem = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    computeNextNonNull();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
