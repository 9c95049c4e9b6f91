package unnamed;

/**
 * A live stream's clock: timestamp is the server time offset (Long.MIN_VALUE + 1 while unknown),
 * and update marks the clock resolved so that the stream's timeline is worked out again.
 */
public final class ClockState {
    public static int version;
    public long timestamp = -9223372036854775807L;
    public boolean resolved;

    public void update(boolean resolved) {
        this.resolved = resolved;
    }
}
