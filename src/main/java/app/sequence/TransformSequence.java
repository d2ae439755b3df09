/*
 * Lazy sequence whose iterator kind is fixed by mode: 0 and 1 give a FilteringIterator in the
 * matching mode, 2 a TransformingIterator that maps each element, and any other value a
 * DropIterator. Every iterator shares this object's function and source, and each iterator() call
 * starts a fresh pass over the source.
 */
package app.sequence;

import app.checks.ArgumentChecks;
import app.functions.Function;
import app.functions.Producer;

import java.util.Iterator;

public final class TransformSequence implements Sequence {
    public final int mode;
    public final Function function;
    public final Object source;

    /**
     * Only mode 2 null-checks the function; other modes store whatever is passed.
     */
    public TransformSequence(Sequence sequence, Function function, int i) {
        this.mode = i;
        switch (i) {
            case 2:
                ArgumentChecks.checkNotNull(function, "transformer");
                this.source = sequence;
                this.function = function;
                return;
            default:
                this.source = sequence;
                this.function = function;
                return;
        }
    }

    /**
     * Sets mode 3, so iterator() returns a DropIterator built over this producer source.
     */
    public TransformSequence(Producer producer, Function function) {
        this.mode = 3;
        ArgumentChecks.checkNotNull(function, "getNextValue");
        this.source = producer;
        this.function = function;
    }

    public TransformSequence(TransformSequence transformSequence, Function function) {
        this.mode = 0;
        ArgumentChecks.checkNotNull(function, "predicate");
        this.source = transformSequence;
        this.function = function;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new FilteringIterator(this, (byte) 0);
            case 2:
                return new TransformingIterator(this);
            default:
                return new DropIterator(this);
        }
    }
}
