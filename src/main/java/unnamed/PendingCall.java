package unnamed;

/** An API call made through a ClientManager. */
public class PendingCall {
}
