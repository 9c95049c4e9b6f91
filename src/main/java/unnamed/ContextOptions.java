package unnamed;

/**
 * Options of a ContextBase.
 */
public class ContextOptions {}
