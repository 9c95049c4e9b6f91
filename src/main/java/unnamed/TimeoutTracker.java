/*
 * Holds a lock object, a last-update time that starts at Long.MIN_VALUE, and a fixed timeout.
 */
package unnamed;

/** Timeout operation handler. */
public final class TimeoutTracker {
    public final Object lock;
    public final long timeoutMs;

    public long lastUpdateTimeMs;

    public TimeoutTracker() {
        lock = new Object();
        lastUpdateTimeMs = Long.MIN_VALUE;

        double keySequenceTimeoutMultiplier = 30;
        // 1000.0 × 30 rounds to a 30000 ms timeout.
        timeoutMs = Math.round(1_000.0 * keySequenceTimeoutMultiplier);
    }

}
