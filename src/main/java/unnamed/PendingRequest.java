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
}
