package unnamed;

/**
 * Single-method callback that signals a change and carries no details of what changed. Run as a
 * Runnable, it signals the change.
 */
public interface UpdateCallback extends Runnable {
    void onChanged();

    @Override
    default void run() {
        onChanged();
    }

    /** The answer of an app-update check: an empty UpdateResult when no update is available. */
    default void onSuccess(UpdateResult result) {
    }

    default void onError(Exception e) {
    }
}
