package unnamed;

/** Makes sure every context with waiting events has an upload scheduled. */
public class UploadScheduler {
    public final EventStoreApi eventStore;
    public final Object workScheduler;
    public Object metricsStore;

    public UploadScheduler(EventStoreApi eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
