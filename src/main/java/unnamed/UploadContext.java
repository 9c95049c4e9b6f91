package unnamed;

/** A backend with the priority of its events. */
public final class UploadContext {
    public final String backendName;
    public final int priority;

    public UploadContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
