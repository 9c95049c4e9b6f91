/*
 * Copies a collection once through toArray, so later changes to the source do not appear, and
 * hands out read-only list iterators over that array.
 */
package unnamed;

import java.util.Collection;

/** An unchangeable copy of a collection. */
public final class ImmutableSnapshot {
    private final Object[] elements;

    private ImmutableSnapshot(Object[] elements) {
        this.elements = elements;
    }

    public static ImmutableSnapshot copyOf(Collection<?> collection) {
        return new ImmutableSnapshot(collection.toArray());
    }

    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(elements, index);
    }
}
