package unnamed;

/** Uploads stored events. */
public class Uploader {
    public final EventStoreApi eventStore;

    public Uploader(EventStoreApi eventStore) {
        this.eventStore = eventStore;
    }
}
