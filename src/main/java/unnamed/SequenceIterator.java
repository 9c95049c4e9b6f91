package unnamed;

/** Walks an immutable sequence. */
public interface SequenceIterator extends java.util.ListIterator {
}
