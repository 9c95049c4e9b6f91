package unnamed;

/**
 * Creates a component from the other components of a container.
 */
public interface Provider2 {
    default Object provide(Container2 container) {
        return createComponent(container);
    }

    default Object createComponent(Container2 container) {
        return createState(container);
    }

    /** The same factory under the name that some implementers give it. */
    default Object createState(Container2 container) {
        return provide(container);
    }
}
