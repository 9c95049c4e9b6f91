/*
 * Keeps the components of each type in a list, in the order they were added. get returns the first
 * one added for a type, or null if there is none, and getAll returns a copy of all of them. add
 * with a factory builds the component right away against this container, then stores it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's component container: components added by type, and those built by a ComponentFactory from
 * this container.
 */
public final class ComponentContainer implements ComponentLookup {
    private final Map<Class<?>, List<Object>> components = new HashMap<>();

    public synchronized void add(Class<?> type, Object component) {
        components.computeIfAbsent(type, key -> new ArrayList<>()).add(component);
    }

    /**
     * This method holds no lock, so the factory runs outside it and can call get on this container
     * while it builds.
     */
    public void add(Class<?> type, ComponentFactory provider) {
        add(type, provider.provide(this));
    }

    @Override
    public synchronized <T> T get(Class<T> type) {
        List<Object> registered = components.get(type);
        return registered == null ? null : type.cast(registered.get(0));
    }

    @Override
    public synchronized Set getAll(Class<?> type) {
        List<Object> registered = components.get(type);
        return registered == null ? new LinkedHashSet<>() : new LinkedHashSet<>(registered);
    }
}
