package unnamed;

/**
 * The container of services that a ContainerContext was built for.
 */
public class ServiceContainer {}
