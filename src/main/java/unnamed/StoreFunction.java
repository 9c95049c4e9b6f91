package unnamed;

/** Maps a value to another. */
public interface StoreFunction {
    Object apply(Object value);
}
