/*
 * Presents the first count slots of an array as a sequence, sharing the array rather than copying
 * it.
 */
package unnamed;

/** Builds immutable sequences. */
public final class ImmutableSequence {
    public static final SequenceIterator EMPTY_ITERATOR = null;

    public static ArraySequence asSequence(int count, Object[] items) {
        return ImmutableLists.asImmutableList(count, items);
    }
}
