package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Listeners kept in a set that is replaced, never changed, so it can be iterated without a lock. */
public final class ListenerSet {
    public final Object lock = new Object();
    public Set<DrmEventListener> elements = Collections.emptySet();

    public void add(DrmEventListener listener) {
        synchronized (lock) {
            Set<DrmEventListener> copy = new LinkedHashSet<>(elements);
            copy.add(listener);
            elements = Collections.unmodifiableSet(copy);
        }
    }
}
