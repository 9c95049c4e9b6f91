package unnamed;

/**
 * A call that a ServiceHost runs.
 */
public class HostCall {}
