package unnamed;

/**
 * The component that ServiceProviderFactory wraps in a ContextAwareProxy.
 */
public final class ComponentType {
}
