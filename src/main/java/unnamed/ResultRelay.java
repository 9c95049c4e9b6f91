/*
 * Passes each settled TaskState straight to the SettingsResultListener it was built with.
 */
package unnamed;

/** Hands a settled task to a SettingsResultListener. */
public final class ResultRelay implements ResultDispatcher {
    public final int kind;
    public final SettingsResultListener listener;

    public ResultRelay(int kind, SettingsResultListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void dispatchResult(TaskState state) {
        listener.onSettingsResult(state);
    }

    /**
     * Cancelling has no effect here, so a later dispatchResult still reaches the listener.
     */
    @Override
    public void cancel() {
    }
}
