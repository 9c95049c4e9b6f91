package unnamed;

import java.util.Collection;

/** A read-only collection that can copy its elements straight into an array. */
public interface ImmutableCollectionBase extends Collection {
    /** Copies the elements into dst from offset on and returns the offset after the last one. */
    default int copyIntoArray(int offset, Object[] dst) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }
}
