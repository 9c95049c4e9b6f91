package unnamed;

/** The outcome of a client's connection attempt. */
public class ConnectionStatus {
}
