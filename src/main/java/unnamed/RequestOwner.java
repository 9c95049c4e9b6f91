package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whoever queued a PendingRequest; cancelling by owner drops all of its requests.
 */
public class RequestOwner {
    public final List<PendingRequest> pendingRequests = new CopyOnWriteArrayList<>();
}
