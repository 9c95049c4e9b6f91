package unnamed;

/** A typeface to load off the main thread. */
public interface TypefaceRequest {
    void load();
}
