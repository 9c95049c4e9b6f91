package unnamed;

/**
 * A playback session.
 */
public interface Session {
    default void close() {
    }
}
