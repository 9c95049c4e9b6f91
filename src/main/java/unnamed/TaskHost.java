package unnamed;

/**
 * The connecting client that a TaskBase step runs for; listener hears its outcome. It is also the
 * connecting state of a ClientManager.
 */
public class TaskHost implements ClientState, ClientConnection {
    public TaskCallback listener;
    ClientManager manager;
    Object settings;
    private boolean connected;

    public TaskHost() {
    }

    /** The connecting state of a ClientManager; the clients here are local, so it connects at once. */
    public TaskHost(ClientManager manager, Object settings, Object owner, Object availability, Object apis, java.util.concurrent.locks.Lock lock, Object builder) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public void clear() {
        manager.registry.scopes = (java.util.Set<String>) settings;
        connected = true;
        manager.connection = this;
    }

    @Override
    public void startLoading() {
    }

    @Override
    public PendingCall connectOrFail(PendingCall call) {
        return call;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
