package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The days (yyyy-MM-dd, UTC) on which heartbeats were recorded for one user agent.
 */
public final class HeartbeatEntry {
    public final String agent;
    public final List<String> dates = new ArrayList<>();

    public HeartbeatEntry(String agent) {
        this.agent = agent;
    }
}
