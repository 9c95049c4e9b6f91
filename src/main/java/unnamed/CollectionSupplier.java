package unnamed;

/**
 * Makes a new empty collection each time it is asked.
 */
public interface CollectionSupplier {
    Object createCollection();
}
