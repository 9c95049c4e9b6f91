package unnamed;

/**
 * A controller whose request answers with updates, applied before its pending task is removed.
 */
public interface UpdatesRequester extends PendingTaskOwner {
}
