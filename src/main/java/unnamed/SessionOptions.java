package unnamed;

/**
 * Options of a playback session; null means none.
 */
public class SessionOptions {
}
