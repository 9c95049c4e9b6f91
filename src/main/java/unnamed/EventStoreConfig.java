package unnamed;

/** Limits of the event store. */
public final class EventStoreConfig {
    public final long maxEventAgeMs;

    public EventStoreConfig(long maxEventAgeMs) {
        this.maxEventAgeMs = maxEventAgeMs;
    }
}
