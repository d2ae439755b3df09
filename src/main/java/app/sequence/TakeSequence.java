/*
 * Sequence holding a source and a non-negative count, iterated through TakeIterator; drop combines
 * the counts into a new TakeSequence and leaves this one unchanged.
 */
package app.sequence;

import app.checks.ArgumentChecks;
import app.iterators.TakeIterator;

import java.util.Iterator;

public final class TakeSequence implements Sequence, ConstrainedOnceSequence {
    public final int count;
    public final Sequence source;

    public TakeSequence(Sequence sequence, int i) {
        ArgumentChecks.checkNotNull(sequence, "sequence");
        this.source = sequence;
        this.count = i;
        // Rejects negative counts, e.g. -1 fails with the message "count must be non-negative, but
        // was -1."
        if (!(i >= 0)) {
            StringBuilder sb = new StringBuilder("count must be non-negative, but was ");
            sb.append(i);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new TakeIterator(this);
    }

    @Override
    public final Sequence drop(int i) {
        // Example: count 5 and i 3 give a new TakeSequence over the same source with count 8.
        int i2 = this.count + i;
        // A negative sum means the int overflowed, so wrap this sequence instead of merging counts
        if (i2 < 0) {
            return new TakeSequence(this, i);
        }
        return new TakeSequence(this.source, i2);
    }
}
