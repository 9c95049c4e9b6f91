package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Location client that keeps the listeners registered with the location service by key.
 */
public class ResultSender {
    public static final ResultHolder DEFAULT = new ResultHolder();
    public final ConcurrentHashMap<LocationInfo, Object> listeners = new ConcurrentHashMap<>();
    public volatile int lastMethodKey;
    public ApiManager apiManager;

    /** Unregisters the listener with this key; methodKey names the call. */
    public void send(LocationInfo key, int methodKey) {
        doListenerCall(key, methodKey);
    }

    /** Unregisters the listener with this key; the task's result tells whether it was registered. */
    public Task doListenerCall(LocationInfo key, int methodKey) {
        lastMethodKey = methodKey;
        PendingTask result = new PendingTask();
        result.setResult(listeners.remove(key) != null);
        return result.task;
    }
}
