package unnamed;

/**
 * An entry of the update-progress queue.
 */
public class QueueEntry {
    public int status;
}
