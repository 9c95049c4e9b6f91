/*
 * Each new instance starts active, gets its own ClientListener and registers itself by name in the
 * shared instances map under LOCK.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A named app instance with its heartbeat controller; live instances hear the app's background
 * state through ConnectionStateListener.
 */
public final class ClientInstance {
    public static final Object LOCK = new Object();
    /**
     * Insertion-ordered; putting an existing name replaces its instance but keeps the name's
     * original position.
     */
    public static final Map<String, ClientInstance> instances = new LinkedHashMap<>();

    public final String name;
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final CopyOnWriteArrayList<ClientListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * An AtomicReference, so the handler can be read and replaced across threads without taking
     * LOCK.
     */
    public final AtomicReference<ConnectionHandler> handlerRef;

    public ClientInstance(String name, ConnectionHandler handler) {
        this.name = name;
        this.handlerRef = new AtomicReference<>(handler);
        listeners.add(new ClientListener(this));
        synchronized (LOCK) {
            instances.put(name, this);
        }
    }

}
