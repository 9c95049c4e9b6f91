package unnamed;

/**
 * Supplies a value each time it is asked; createFromProvider() is get() under another name.
 */
public interface ParamsProvider {
    Object get();

    default Object createFromProvider() {
        return get();
    }
}
