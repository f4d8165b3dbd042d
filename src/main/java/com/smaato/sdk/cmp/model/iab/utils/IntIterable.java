/*
 * Base for a set-like collection of ints in which subclasses supply only contains and intIterator,
 * and every other method here is built on those two. toSet, isEmpty and the boxed iterator each
 * ask for a fresh IntIterator, so separate traversals never share a position. containsAll and
 * containsAny only call contains in a loop.
 */
package com.smaato.sdk.cmp.model.iab.utils;

import com.smaato.sdk.core.util.PrimitiveIterator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class IntIterable implements Iterable<Integer> {

    public abstract boolean contains(int i);

    public abstract IntIterator intIterator();

    public Set<Integer> toSet() {
        final Set<Integer> ids = new HashSet<>();
        final IntIterator iterator = this.intIterator();
        while (iterator.hasNext()) {
            // Adding to a HashSet collapses duplicates, so the set can be smaller than the number
            // of values iterated.
            ids.add(((PrimitiveIterator.OfInt) iterator).next());
        }
        return ids;
    }

    public boolean isEmpty() {
        // Creates a new iterator just to test for a first element, which costs whatever a subclass
        // spends setting one up.
        return !intIterator().hasNext();
    }

    /**
     * With no arguments this returns true, and it stops at the first value that is not contained.
     */
    public boolean containsAll(int... sources) {
        for (int source : sources) {
            if (!contains(source)) {
                return false;
            }
        }
        return true;
    }

    /**
     * With no arguments this returns false, and it stops at the first match.
     */
    public boolean containsAny(int... sources) {
        for (int source : sources) {
            if (contains(source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            final IntIterator internal = intIterator();

            @Override
            public boolean hasNext() {
                return internal.hasNext();
            }

            @Override
            public Integer next() {
                return ((PrimitiveIterator.OfInt) internal).next();
            }
        };
    }
}
