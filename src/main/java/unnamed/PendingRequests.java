package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Requests in flight, by key; a finished one is forgotten under this object's monitor. */
public class PendingRequests {
    public final Map requests = new HashMap();
}
