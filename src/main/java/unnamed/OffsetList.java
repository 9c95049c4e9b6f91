/*
 * Presents a window of length elements from a source list, starting at offset, over the same
 * backing array. Bounds checks use the window size, and reads and sublists are shifted into the
 * source's indexes.
 */
package unnamed;

public final class OffsetList extends IndexedList {
    public final IndexedList source;
    public final transient int length;
    public final transient int offset;

    public OffsetList(IndexedList list, int offset, int length) {
        super();
        this.source = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        // With offset 2 and length 3, get(0) reads source.get(2) and get(3) fails the check first.
        return this.source.get(i + this.offset);
    }

    @Override
    public final int arrayEnd() {
        // Adding the source's own start turns nested windows into absolute positions in the shared
        // array.
        return this.source.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.source.arrayStart() + this.offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object[] array() {
        return this.source.array();
    }

    @Override
    public final IndexedList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        IndexedList list = this.source;
        int offset = this.offset;
        // Delegates to the source instead of wrapping a window in a window: with offset 2,
        // subList(1, 3) becomes source.subList(3, 5).
        return list.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
