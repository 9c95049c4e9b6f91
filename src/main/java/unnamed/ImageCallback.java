package unnamed;

/**
 * Callback that receives the prepared period as its result.
 */
public interface ImageCallback extends p31 {
    void onResult(MediaPeriod loader);
}
