/*
 * Read-only view of size elements of fullList starting at offset; it shares fullList's array
 * instead of copying. Indexes are checked against the view's size and then shifted by offset
 * before delegating to fullList.
 */
package unnamed;

@SuppressWarnings("serial")
public final class ImmutableSubList<E> extends ImmutableList<E> {
    public final ImmutableList<E> fullList;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList(ImmutableList<E> fullList, int offset, int size) {
        this.fullList = fullList;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public E get(int index) {
        Preconditions.checkElementIndex(index, size);
        // With offset 3, get(2) reads fullList.get(5).
        return fullList.get(index+ offset);
    }

    @Override
    public int endIndex() {
        return fullList.startIndex() + offset + size;
    }

    @Override
    public int startIndex() {
        return fullList.startIndex() + offset;
    }

    @Override
    public Object[] internalArray() {
        return fullList.internalArray();
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
        // With offset 3, subList(1, 4) becomes fullList.subList(4, 7), so the result views the
        // full list directly rather than wrapping this view.
        return fullList.subList(fromIndex+ offset, toIndex+ offset);
    }

    @Override
    public int size() {
        return size;
    }
}
