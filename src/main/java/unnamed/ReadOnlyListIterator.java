/*
 * Forward-only cursor over an array from a start index; next throws NoSuchElementException once
 * past the end.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Walks the elements of an array from a start index. */
public final class ReadOnlyListIterator {
    private final Object[] elements;
    private int index;

    /**
     * A start index at or past the length gives an empty walk.
     */
    public ReadOnlyListIterator(Object[] elements, int index) {
        this.elements = elements;
        this.index = index;
    }

    public boolean hasNext() {
        return index < elements.length;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elements[index++];
    }
}
