package unnamed;

/** Told of progress with two integer details. */
public interface ProgressCallback {
    void onProgress(float progress, int current, int total);
}
