package unnamed;

/**
 * Whoever queued a PendingRequest; cancelling by owner drops all of its requests.
 */
public interface RequestOwner {
}
