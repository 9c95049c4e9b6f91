package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Dropped-event counts per log source: each entry is {reason, count}. */
public final class StoreMetrics {
    public final Map<String, ArrayList<long[]>> droppedBySource;

    public StoreMetrics(Map<String, ArrayList<long[]>> droppedBySource) {
        this.droppedBySource = droppedBySource;
    }
}
