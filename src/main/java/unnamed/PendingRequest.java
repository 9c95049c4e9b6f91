package unnamed;

public final class PendingRequest {
    public final RequestOwner owner;
    public volatile boolean cancelled;
    public boolean finished;
    public RequestCallback callback;
    public Object result;

    public PendingRequest(RequestOwner owner) {
        this.owner = owner;
    }

    /** The result has arrived: the callback gets it once, on the UI thread. */
    public void complete(Object result) {
        this.result = result;
        AndroidUtilities.runOnUIThread(new TaskRunnable2(this, 5));
    }
}
