package unnamed;

/**
 * Creates a component from the other components of a container.
 */
public interface Provider2 {
    Object provide(Container2 container);
}
