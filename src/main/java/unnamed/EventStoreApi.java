package unnamed;

/** The store of events waiting for upload. */
public interface EventStoreApi {
}
