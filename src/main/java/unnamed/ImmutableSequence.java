package unnamed;

/** Builds immutable sequences. */
public final class ImmutableSequence {
    public static final SequenceIterator EMPTY_ITERATOR = null;
    public static final ArraySequence EMPTY = new ArraySequence(new Object[0], 0);

    public static ArraySequence asSequence(int count, Object[] items) {
        return count == 0 ? EMPTY : new ArraySequence(items, count);
    }
}
