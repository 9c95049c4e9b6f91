package unnamed;

/** Maps a value to another. */
public interface Handler2 {
    Object apply(Object value);
}
