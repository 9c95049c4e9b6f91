package unnamed;

/**
 * Listener of location results: target wraps the LocationConsumer that gets the newest location.
 */
public final class LocationRequestEvent {
    public final int kind;
    public final CallbackWrapper target;

    public LocationRequestEvent(int kind, CallbackWrapper target) {
        this.kind = kind;
        this.target = target;
    }
}
