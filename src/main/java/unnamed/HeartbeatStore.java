package unnamed;

import java.util.function.Supplier;

/**
 * The heartbeat controller: records a heartbeat each time the app comes to the foreground
 * (onDisconnected, from ConnectionStateListener), and gives them out as a header
 * (GzipHeartbeatTask type 1).
 */
public final class HeartbeatStore implements ConnectionHandler {
    public final Supplier heartbeatsProvider;
    public final Supplier userAgentProvider;

    public HeartbeatStore(Supplier heartbeatsProvider, Supplier userAgentProvider) {
        this.heartbeatsProvider = heartbeatsProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public void onDisconnected() {
        try {
            new GzipHeartbeatTask(this, 0).call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored heartbeats, gzipped and base64-encoded, for an outgoing request's header. */
    public String getHeartbeatsHeader() throws Exception {
        return (String) new GzipHeartbeatTask(this, 1).call();
    }
}
