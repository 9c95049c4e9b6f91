package unnamed;

import java.util.Comparator;

/**
 * Orders queued tasks by their own order: they are Comparable.
 */
public final class PriorityComparator implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
