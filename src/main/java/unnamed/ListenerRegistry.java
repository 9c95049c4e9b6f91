/*
 * Lets callers add listeners and publish events, each listener running on the executor stored with
 * it. Until enablePublishing runs, events wait in a queue. After that, publish looks up the
 * listener map for the event's type under the lock and dispatches outside it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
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
        synchronized (this) {
            Objects.requireNonNull(executor);
            if (!this.listenersByType.containsKey(Assertions.class)) {
                this.listenersByType.put(Assertions.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(Assertions.class)).put(listener, executor);
        }
    }

    /**
     * Hands the event to each listener of its type on the executor it was added with. Events
     * published before enablePublishing wait in pending and go out then, in order.
     */
    public final void publish(Event event) {
        ConcurrentHashMap listeners;
        synchronized (this) {
            if (this.pending != null) {
                this.pending.add(event);
                return;
            }
            // The map is read under the lock but iterated after it; being a ConcurrentHashMap,
            // concurrent additions don't break the loop.
            listeners = (ConcurrentHashMap) this.listenersByType.get(event.type);
        }
        // An event whose type has no map reaches no listener and is not kept.
        if (listeners != null) {
            for (Object entry : listeners.entrySet()) {
                Map.Entry listener = (Map.Entry) entry;
                ((Executor) listener.getValue()).execute(() -> ((EventListener) listener.getKey()).accept(event));
            }
        }
    }

    public final void enablePublishing() {
        ArrayDeque queued;
        synchronized (this) {
            queued = this.pending;
            // Clearing pending before the replay makes the replayed publish calls dispatch instead
            // of queueing again; a second call finds null and does nothing.
            this.pending = null;
        }
        if (queued != null) {
            for (Object event : queued) {
                publish((Event) event);
            }
        }
    }
}
