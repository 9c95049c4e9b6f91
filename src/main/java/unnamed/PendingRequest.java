package unnamed;

public final class PendingRequest {
    public final RequestOwner owner;
    public volatile boolean cancelled;

    public PendingRequest(RequestOwner owner) {
        this.owner = owner;
    }
}
