package unnamed;

/**
 * The connection state that a TaskBase step belongs to.
 */
public class TaskConfig {}
