package unnamed;

/**
 * A live stream's clock: timestamp is the server time offset (Long.MIN_VALUE + 1 while unknown),
 * and update records whether the clock is resolved.
 */
public final class ClockState {
    public static int version;
    public long timestamp = -9223372036854775807L;
    public boolean resolved;

    public void update(boolean resolved) {
        this.resolved = resolved;
    }

    /** Takes the clock source's offset (unknown while none is loaded) and marks the clock resolved. */
    public void refresh() {
        new MultiTypeHolder(this, 0).refreshTimestamp();
    }
}
