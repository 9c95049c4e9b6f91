package unnamed;

/**
 * Takes a value that has arrived.
 */
public interface ValueConsumer {
    void accept(Object value);
}
