package unnamed;

/**
 * Saved state of a service connection.
 */
public class StateStore {}
