package unnamed;

/**
 * The event type that ListenerRegistry's listeners are registered for.
 */
public final class Assertions {
    private Assertions() {
    }
}
