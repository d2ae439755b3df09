/*
 * Stateless singleton sequence with no elements: every iteration uses the shared EmptyIterator,
 * and dropping any count returns this same instance.
 */
package app.sequence;

import app.iterators.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, ConstrainedOnceSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence drop(int i) {
        return INSTANCE;
    }
}
