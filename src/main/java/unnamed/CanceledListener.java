package unnamed;

/**
 * Told that a task was cancelled; the same listener as CancelListener under the name onCanceled.
 */
public interface CanceledListener extends CancelListener {
    void onCanceled();

    @Override
    default void onChanged() {
        onCanceled();
    }
}
