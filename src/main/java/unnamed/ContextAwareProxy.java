package unnamed;

/**
 * A component that needs the application context.
 */
public final class ContextAwareProxy {
    public final ComponentType type;

    public ContextAwareProxy(ComponentType type) {
        this.type = type;
    }
}
