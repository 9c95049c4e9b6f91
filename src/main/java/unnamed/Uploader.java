package unnamed;

/** Uploads stored events. */
public class Uploader {
    public final EventStoreApi eventStore;

    public Uploader(EventStoreApi eventStore) {
        this.eventStore = eventStore;
    }

    /** Before an upload: the events older than the store's maximum age go; how many went. */
    public int cleanUp() {
        return (Integer) new SwitchDelegate(eventStore, 8).execute();
    }

    /** The dropped-event counts to send with an upload; once taken they are cleared. */
    public StoreMetrics takeClientMetrics() {
        StoreMetrics metrics = (StoreMetrics) new SwitchDelegate(eventStore, 10).execute();
        new SwitchDelegate(this, 9).execute();
        return metrics;
    }
}
