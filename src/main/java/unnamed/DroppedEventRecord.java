package unnamed;

/** How many events of one log source were dropped, and why. */
public final class DroppedEventRecord {
    public final String logSource;
    public final DropReason reason;
    public final long count;

    public DroppedEventRecord(String logSource, DropReason reason, long count) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }
}
