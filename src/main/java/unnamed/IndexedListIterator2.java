/*
 * Two-way list iterator over an IndexedList whose cursor sits between elements. next returns the
 * element at the cursor and moves the cursor right; previous moves it left and returns that
 * element. Its bounds use the size taken at construction, not the list's current size.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IndexedListIterator2 extends BaseListIterator {
    public final IndexedList list;
    public int cursor;
    public final int size;

    public IndexedListIterator2(IndexedList list, int index) {
        super(2);
        int listSize = list.size();
        // The start index may equal the size, which places the cursor after the last element: with
        // size 3, starts 0 to 3 are allowed.
        Preconditions.checkPositionIndex(index, listSize);
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    public final boolean canAdvance() {
        return this.cursor < this.size;
    }

    public final boolean canRetreat() {
        return this.cursor > 0;
    }

    @Override
    public final boolean hasNext() {
        return canAdvance();
    }

    @Override
    public final boolean hasPrevious() {
        return canRetreat();
    }

    @Override
    public final Object next() {
        return advance();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    public final Object advance() {
        if (canAdvance()) {
            IndexedList indexedList = this.list;
            int i = this.cursor;
            // The cursor moves before the element is read. With cursor 1, next returns element 1
            // and leaves the cursor at 2.
            this.cursor = i + 1;
            return indexedList.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        return retreat();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    public final Object retreat() {
        if (canRetreat()) {
            IndexedList indexedList = this.list;
            int i = this.cursor - 1;
            this.cursor = i;
            return indexedList.get(i);
        }
        throw new NoSuchElementException();
    }
}
