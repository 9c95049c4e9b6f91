/*
 * Forwards connectivity changes to the listeners of every active ClientInstance while holding
 * ClientInstance.LOCK. When the connection drops, each listener's owner handler gets
 * onDisconnected; when it returns, the owner is only checked for null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionStateListener implements ConnectivityCallback {
    public static final AtomicReference cancelledFlag = new AtomicReference(null);
    @Override
    public final void setConnected(boolean isOnline) {
        synchronized (ClientInstance.LOCK) {
            // The instance map's values are copied into a new list first, so the loop walks a
            // fixed snapshot of the clients.
            for (ClientInstance client : new ArrayList<>(ClientInstance.instances.values())) {
                if (client.active.get()) {
                    for (ClientListener listener : client.listeners) {
                        ClientInstance owner = listener.owner;
                        if (isOnline) {
                            Objects.requireNonNull(owner);
                        } else {
                            owner.handlerRef.get().onDisconnected();
                        }
                    }
                }
            }
        }
    }
}
