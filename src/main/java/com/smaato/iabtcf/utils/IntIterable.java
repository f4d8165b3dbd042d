package com.smaato.iabtcf.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.IntStream;
import java.util.stream.StreamSupport;

/**
 * Base class for iterables over a given set of IDs. Implementors provide:
 * <p>
 * <pre>
 *     - `public contains(int id)`: checks whether an ID is present in the list
 *     - `public IntIterator intIterator()`: returns an iterator over the IDs
 * </pre>
 * <p>
 * On top of these, this class offers set, stream and boxed iterator views.
 */

public abstract class IntIterable implements Iterable<Integer> {
    /**
     * Method for collecting an IntIterable to a Set of Integers.
     *
     * @return The list as a Set.
     */
    public Set<Integer> toSet() {
        // HashSet drops duplicate IDs and does not keep the iteration order.
        final Set<Integer> ids = new HashSet<>();
        final IntIterator iterator = intIterator();
        while (iterator.hasNext()) {
            ids.add(iterator.next());
        }

        return ids;
    }

    /**
     * Method for collecting an IntIterable to an IntStream.
     * @return The list as an IntStream.
     */
    public IntStream toStream() {
        // Each call takes a fresh intIterator(). The stream is sequential, and no size hint is
        // given.
        return StreamSupport.intStream(
                Spliterators.spliteratorUnknownSize(
                        intIterator(),
                        Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE
                ), false
        );
    }

    /**
     * Method for checking whether a list is empty or not.
     * @return boolean expression 'true' if list is empty, 'false' otherwise.
     */
    public boolean isEmpty() {
        // Check whether the underlying iterator has any Ids.
        return !this.intIterator().hasNext();
    }

    /**
     * With no arguments, allMatch returns true, so containsAll() is true.
     */
    public boolean containsAll(int... source) {
        return Arrays.stream(source).allMatch(this::contains);
    }

    /**
     * With no arguments, anyMatch returns false, so containsAny() is false.
     */
    public boolean containsAny(int... source) {
        return Arrays.stream(source).anyMatch(this::contains);
    }

    /**
     * Main lookup method: checks whether the given id is present.
     *
     * @param id of the requested item.
     * @return true if the id is present, false otherwise.
     */
    public abstract boolean contains(int id);

    /**
     * Main iteration method.
     *
     * @return An iterator of IDs by which information is iterated out.
     */
    public abstract IntIterator intIterator();

    /**
     * Returns an iterator of boxed Integers backed by {@link #intIterator()}.
     *
     * @return an iterator over the IDs
     */
    @Override
    public Iterator<Integer> iterator() {
        // Get the straight forward iterator.
        final IntIterator internal = this.intIterator();

        // Delegate requests to the internal object.
        return new Iterator<Integer>() {
            @Override
            public boolean hasNext() {
                return internal.hasNext();
            }

            // Boxes each int. remove() is not overridden, so it throws
            // UnsupportedOperationException.
            @Override
            public Integer next() {
                return internal.next();
            }

        };
    }
}
