package unnamed;

/** A connection of a ClientManager. */
public interface ClientConnection {
    boolean isConnected();
}
