package unnamed;

import java.util.List;

/**
 * A repeated field's list; withCapacity gives a mutable copy.
 */
public interface ListSlice extends List {
    ListSlice withCapacity(int capacity);
}
