package unnamed;

import java.util.Set;

/**
 * Components by type: get gives the one registered for a type, getAll every one of them.
 */
public interface ComponentLookup {
    <T> T get(Class<T> type);

    Set getAll(Class<?> type);

    default Set setOf(Class<?> type) {
        return getAll(type);
    }
}
