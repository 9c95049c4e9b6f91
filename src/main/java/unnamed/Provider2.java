package unnamed;

/**
 * Creates a component from the other components of a container.
 */
public interface Provider2 {
    Object provide(Container2 container);

    /** The same factory under the name that some implementers give it. */
    default Object createState(Container2 container) {
        return provide(container);
    }
}
