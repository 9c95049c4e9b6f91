/*
 * Maps incoming media timestamps onto a timeline that starts at a chosen initial value, optionally
 * unwrapping 33-bit 90 kHz ticks first. The first adjusted timestamp after a reset fixes the
 * offset, and every later call adds that offset. All methods share this state under the instance
 * monitor.
 */
package unnamed;

import java.util.Objects;

public final class PtsClock {
    public final ThreadLocal wrapHolder;
    public long initialTimestamp;
    public long timestampOffset;
    public long lastTimestamp;

    public PtsClock(long initialTimestamp) {
        this.wrapHolder = new ThreadLocal();
        reset(initialTimestamp);
    }

    /**
     * The first call after a reset sets the offset so that this timestamp maps to the initial
     * value. With initial 1000 and a first input of 5000, the offset is -4000 and the call returns
     * 1000; a later input of 6000 returns 2000. notifyAll wakes threads waiting on this monitor.
     */
    public final synchronized long adjustTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.timestampOffset == -9223372036854775807L) {
            long initial = this.initialTimestamp;
            // This initial value means the start comes from the calling thread's wrapHolder value,
            // which must be set or requireNonNull throws.
            if (initial == 9223372036854775806L) {
                Long boxed = (Long) this.wrapHolder.get();
                Objects.requireNonNull(boxed);
                initial = boxed;
            }
            this.timestampOffset = initial - timestamp;
            notifyAll();
        }
        this.lastTimestamp = timestamp;
        return timestamp + this.timestampOffset;
    }

    public final synchronized long unwrapTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long last = this.lastTimestamp;
        if (last != -9223372036854775807L) {
            // 33-bit 90 kHz timestamps wrap around; pick the wrap closest to the last value
            long lastTicks = last * 90000L / 1000000L;
            // With last at 1,000,000 µs, lastTicks is 90000 and wrapCount is 0. An input of 80000
            // ticks stays 80000, because it is nearer than 80000 - 2^33, and becomes 888888 µs.
            long wrapCount = (4294967296L + lastTicks) / 8589934592L;
            long previousWrap = (wrapCount - 1L) * 8589934592L + timestamp;
            timestamp += wrapCount * 8589934592L;
            if (Math.abs(previousWrap - lastTicks) < Math.abs(timestamp - lastTicks)) {
                timestamp = previousWrap;
            }
        }
        return adjustTimestamp(timestamp * 1000000L / 90000L);
    }

    public final synchronized long getInitialTimestamp() {
        long initial = this.initialTimestamp;
        return (initial == Long.MAX_VALUE || initial == 9223372036854775806L) ? -9223372036854775807L : initial;
    }

    public final synchronized long getTimestampOffset() {
        return this.timestampOffset;
    }

    public final synchronized void reset(long initialTimestamp) {
        this.initialTimestamp = initialTimestamp;
        // Long.MAX_VALUE fixes a zero offset at once; any other value leaves the offset unset
        // until the first adjustTimestamp.
        this.timestampOffset = initialTimestamp == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }
}
