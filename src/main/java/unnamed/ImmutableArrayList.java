package unnamed;

/** An IndexedList over the first size slots of an array that it shares with its builder. */
public final class ImmutableArrayList extends IndexedList implements ArraySequence {
    public final Object[] array;
    public final int size;

    public ImmutableArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] array() {
        return array;
    }

    @Override
    public int arrayStart() {
        return 0;
    }

    @Override
    public int arrayEnd() {
        return size;
    }
}
