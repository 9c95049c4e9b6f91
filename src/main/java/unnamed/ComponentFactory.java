package unnamed;

/**
 * Creates a component from the other components of a container.
 */
public interface ComponentFactory {
    default Object provide(ComponentLookup container) {
        return createComponent(container);
    }

    default Object createComponent(ComponentLookup container) {
        return createState(container);
    }

    /** The same factory under the name that some implementers give it. */
    default Object createState(ComponentLookup container) {
        return provide(container);
    }
}
