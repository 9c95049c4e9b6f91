package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements ListenerHost, Lifecycle {
    public final Executor executor;
    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pending = new ArrayDeque();

    public ListenerRegistry(Executor executor) {
        this.executor = executor;
    }

    public final void addListener(EventListener listener) {
        Executor executor = this.executor;
        // Every listener is stored under the Assertions.class key whatever its type. The inner map
        // is created on the first add, and re-adding a listener replaces its executor.
        synchronized (this) {
            // Throws NullPointerException here when the executor is null.
            executor.getClass();
            if (!this.listenersByType.containsKey(Assertions.class)) {
                this.listenersByType.put(Assertions.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(Assertions.class)).put(listener, executor);
        }
    }
}
