package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Connects a set of API clients as one: it starts disconnected; connect() moves it to the
 * connecting state, which takes the requested scopes (settings), and disconnect() moves it back,
 * disconnecting every client. Calls made while disconnected fail.
 */
public final class ClientManager extends ConnectionHolder {
    public final HashMap<Object, ClientHolder> clients = new HashMap<>();
    public final Registry registry = new Registry();
    public final Lock lock = new ReentrantLock();
    public final Condition stateCondition = lock.newCondition();
    public final Object settings;
    public final Object owner;
    public final Object availability;
    public final Object apis;
    public final Object builder;
    public final ClientStateListener listener = new CallbackDelegate(this);
    public ClientState state = (ClientState) listener;

    public ClientManager(Set<String> settings, Object owner, Object availability, Object apis, Object builder) {
        this.settings = settings;
        this.owner = owner;
        this.availability = availability;
        this.apis = apis;
        this.builder = builder;
    }

    public void connect() {
        lock.lock();
        try {
            state.startLoading();
        } finally {
            lock.unlock();
        }
    }

    public void disconnect() {
        lock.lock();
        try {
            if (state.isReady()) {
                connection = null;
                state = new CallbackDelegate(this);
                state.clear();
            }
        } finally {
            lock.unlock();
        }
    }

    public PendingCall execute(PendingCall call) {
        lock.lock();
        try {
            return state.connectOrFail(call);
        } finally {
            lock.unlock();
        }
    }

    public boolean isConnected() {
        return listener.isActive();
    }

    /** The scopes granted to the connection. */
    public static final class Registry {
        public Set<String> scopes = Collections.emptySet();
    }
}
