package unnamed;

/** The name ImmutableSubList gives IndexedList; its start, end and array members map onto IndexedList's. */
public abstract class ImmutableList<E> extends IndexedList {
    public abstract int startIndex();

    public abstract int endIndex();

    public abstract Object[] internalArray();

    @Override
    public abstract E get(int index);

    @Override
    public abstract ImmutableList<E> subList(int fromIndex, int toIndex);

    @Override
    public int arrayStart() {
        return startIndex();
    }

    @Override
    public int arrayEnd() {
        return endIndex();
    }

    @Override
    public Object[] array() {
        return internalArray();
    }
}
