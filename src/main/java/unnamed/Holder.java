package unnamed;

/** Supplies a value when asked. */
public interface Holder {
    Object get();
}
