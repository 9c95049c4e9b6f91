package unnamed;

/**
 * A request that a ServiceHost handles.
 */
public class HostRequest {}
