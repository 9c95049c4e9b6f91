package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whoever queued a PendingRequest, with those still pending.
 */
public class RequestOwner {
    public final List<PendingRequest> pendingRequests = new CopyOnWriteArrayList<>();
}
