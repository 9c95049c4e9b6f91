package unnamed;

/** Told that something completed. */
public interface CompletionCallback {
    void onComplete();
}
