package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/** Reads rows of (log_source, reason, events_dropped_count) into counts per source. */
public final class MetricsReader implements StoreFunction {
    public final LocalEventStore store;
    public final HashMap<String, ArrayList<long[]>> bySource;
    public final MetricsCollector collector;
    public final int kind;

    public MetricsReader(LocalEventStore store, HashMap bySource, MetricsCollector collector, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            ArrayList<long[]> counts = bySource.get(source);
            if (counts == null) {
                counts = new ArrayList<>();
                bySource.put(source, counts);
                collector.sources.add(source);
            }
            counts.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        return new StoreMetrics(bySource);
    }
}
