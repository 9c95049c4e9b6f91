package unnamed;

/** Network connection info of a log event. */
public class NetworkConnectionInfo {
}
