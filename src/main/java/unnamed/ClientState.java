package unnamed;

/** A ClientManager's state: disconnected (CallbackDelegate) or connecting (TaskHost). */
public interface ClientState {
    /** Entered: the state takes over the manager. */
    void clear();

    /** connect() was asked for. */
    void startLoading();

    /** Runs an API call, or fails when the state can't. */
    PendingCall connectOrFail(PendingCall call);

    /** disconnect() was asked for; true when the manager may go back to disconnected. */
    boolean isReady();
}
