package unnamed;

/**
 * Result of work run on the BackgroundExecutor.
 */
public class AsyncResult extends Task {}
