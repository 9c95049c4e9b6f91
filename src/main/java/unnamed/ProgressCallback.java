package unnamed;

/** Told of progress with two integer details. */
public interface ProgressCallback {
    default void onProgress(float progress, int current, int total) {
        onProgress(progress);
    }

    /** The same event for implementers that need only the fraction. */
    default void onProgress(float progress) {
        onProgress(progress, 0, 0);
    }
}
