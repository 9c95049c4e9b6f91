package unnamed;

/**
 * A playback session.
 */
public interface Session {
}
