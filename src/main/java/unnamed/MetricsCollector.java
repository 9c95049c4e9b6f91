package unnamed;

import java.util.ArrayList;

/** Collects the dropped-event counts by log source. */
public final class MetricsCollector {
    public final int kind;
    public final ArrayList<Object> sources = new ArrayList<>();

    public MetricsCollector(int kind) {
        this.kind = kind;
    }
}
