package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only random-access list. An array-backed list and its sub-list windows share one array:
 * array() with arrayStart() and arrayEnd() tell which part of it is this list.
 */
public abstract class IndexedList extends AbstractList implements ImmutableCollectionBase, RandomAccess {

    /** The backing array, or null when the list has none. */
    public Object[] array() {
        return null;
    }

    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** True for a view over part of a larger list. */
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        Object[] array = array();
        if (array == null) {
            return ImmutableCollectionBase.super.copyIntoArray(offset, dst);
        }
        int size = size();
        System.arraycopy(array, arrayStart(), dst, offset, size);
        return offset + size;
    }

    @Override
    public IndexedList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        return new OffsetList(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new IndexedListIterator(this, index);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }
}
