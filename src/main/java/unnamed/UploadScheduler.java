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

    /** When the transport starts: an upload for every context whose events wait. */
    public void ensureContextsScheduled() {
        new SwitchDelegate(this, 11).execute();
    }

    /** After a successful upload: the sent events are deleted. */
    public void deleteSent(Iterable ids) {
        new TaskDispatcher(3, this, ids).executeUpdate();
    }

    /** On an invalid payload: each log source's events count as dropped. */
    public void recordInvalidPayload(java.util.Map counts) {
        new TaskDispatcher(4, this, counts).executeUpdate();
    }
}
