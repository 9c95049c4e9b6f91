/*
 * Bidirectional iterator over an IndexedList that reads elements by index through get. The cursor
 * sits between elements: next reads at the cursor and then advances, while previous steps back and
 * then reads. Alternating next and previous therefore returns the same element twice.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends BaseListIterator {
    /**
     * Size is captured once, so hasNext does not see later growth or shrinking of the list.
     */
    public final int size;
    public int cursor;
    public final IndexedList list;

    public IndexedListIterator(IndexedList list, int index) {
        super(0);
        int listSize = list.size();
        // The start index may equal the size, which puts the cursor after the last element; for
        // size 3, indexes 0 through 3 are allowed.
        Preconditions.checkPositionIndex(index, listSize);
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return hasNextItem();
    }

    public final boolean hasNextItem() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return hasPreviousItem();
    }

    public final boolean hasPreviousItem() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        return nextItem();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    public final Object nextItem() {
        if (hasNextItem()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        return previousItem();
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    public final Object previousItem() {
        if (hasPreviousItem()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }
}
