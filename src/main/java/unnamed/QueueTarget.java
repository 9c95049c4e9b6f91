package unnamed;

/**
 * What queued actions act on once it is there.
 */
public interface QueueTarget {
}
