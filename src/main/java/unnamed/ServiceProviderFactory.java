package unnamed;

/** Creates a {@link ContextAwareProxy} for the container's {@link ComponentType}. */
public final class ServiceProviderFactory implements ComponentFactory {

  public static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();

  @Override
  public Object provide(ComponentLookup container) {
    // Creates a new proxy on every call; nothing is cached.
    return new ContextAwareProxy(container.get(ComponentType.class));
  }
}
