package unnamed;

/** Network connection info as built. */
public final class BuiltNetworkConnectionInfo extends NetworkConnectionInfo {
}
