package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Location client that keeps the listeners registered with the location service by key.
 */
public class ResultSender {
    public static final ResultHolder DEFAULT = new ResultHolder();
    public final ConcurrentHashMap<LocationInfo, Object> listeners = new ConcurrentHashMap<>();
    public volatile int lastMethodKey;

    /** Unregisters the listener with this key; methodKey names the call. */
    public void send(LocationInfo key, int methodKey) {
        lastMethodKey = methodKey;
        listeners.remove(key);
    }
}
