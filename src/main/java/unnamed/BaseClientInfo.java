package unnamed;

/**
 * The client info of a log request; ClientInfo is its value class.
 */
public abstract class BaseClientInfo {
}
