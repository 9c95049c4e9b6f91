package unnamed;

/**
 * Callback that receives the Zs0 loader as its result.
 */
public interface ImageCallback extends p31 {
    void onResult(Zs0 loader);
}
