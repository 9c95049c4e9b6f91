package unnamed;

/** Holds the connection that is up, if any. */
public abstract class ConnectionHolder {
    public ClientConnection connection;
}
