package unnamed;

/** Schedules an upload of a context's events; attempt counts the tries so far. */
public interface WorkScheduler {
    void schedule(UploadContext context, int attempt, boolean force);
}
