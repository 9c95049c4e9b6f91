package unnamed;

import java.util.List;

/**
 * Whoever queued a PendingRequest, with those still pending.
 */
public class RequestOwner {
    private final FieldWriterHelper queue = new FieldWriterHelper(8);
    public final List<PendingRequest> pendingRequests = (List<PendingRequest>) queue.target;

    /** Cancels and drops every request still pending. */
    public void cancelRequests() {
        queue.cancelRequests(this);
    }
}
