package unnamed;

/**
 * A state of the update download that is queued for the UI; state 0 is "in progress".
 */
public final class PlayerState extends QueueEntry {
    public final int state;

    public PlayerState(int state) {
        this.state = state;
    }
}
