package unnamed;

/**
 * Supplies an instance. get() and createFromProvider() are one member under two names: an
 * implementation overrides either one, and both then give its value.
 */
public interface ParamsProvider {
    default Object get() {
        return createFromProvider();
    }

    default Object createFromProvider() {
        return get();
    }
}
