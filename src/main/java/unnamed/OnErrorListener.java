package unnamed;

/** Told of a failure. */
public interface OnErrorListener {
    void onError(Exception exception);
}
