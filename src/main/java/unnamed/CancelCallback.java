package unnamed;

/** Told that something was cancelled. */
public interface CancelCallback {
    void onCancel();
}
