package unnamed;

/**
 * Single-method callback that signals a change and carries no details of what changed.
 */
public interface UpdateCallback {
    void onChanged();

    /** The answer of an app-update check: an empty UpdateResult when no update is available. */
    default void onSuccess(UpdateResult result) {
    }

    default void onError(Exception e) {
    }
}
