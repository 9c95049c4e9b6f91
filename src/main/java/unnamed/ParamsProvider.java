package unnamed;

/**
 * Provides a value.
 */
public interface ParamsProvider {
    Object get();
}
