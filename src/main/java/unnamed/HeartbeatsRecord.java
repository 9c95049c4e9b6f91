package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Heartbeats not yet sent: at most one a day, under the user agent that was current then.
 */
public final class HeartbeatsRecord {
    private final Map<String, HeartbeatEntry> entries = new LinkedHashMap<>();

    public synchronized void storeHeartbeat(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(millis));
        for (HeartbeatEntry entry : entries.values()) {
            if (entry.dates.contains(date)) {
                return;
            }
        }
        entries.computeIfAbsent(userAgent, HeartbeatEntry::new).dates.add(date);
    }

    public synchronized ArrayList<HeartbeatEntry> getHeartbeats() {
        return new ArrayList<>(entries.values());
    }

    /** Drops the heartbeats that getHeartbeats handed out to be sent. */
    public synchronized void prune() {
        entries.clear();
    }
}
