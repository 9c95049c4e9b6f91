package unnamed;

/**
 * Saved state of the download sessions.
 */
public class SessionStore {}
