package unnamed;

/**
 * Work that may fail with any throwable (execute), and suppliers of a value (get, produce).
 */
public interface CheckedSupplier {
    void execute();

    Object produce();

    Object get();
}
