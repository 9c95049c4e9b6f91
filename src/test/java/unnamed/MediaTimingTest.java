/*
 * Checks timestamp offsetting and 33-bit unwrapping in PtsClock, and bound clamping in ZoomState.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediaTimingTest {
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void ptsClockOffsetsFromTheFirstTimestamp() {
        // The first timestamp, 5,000,000, maps to the first sample time, 1,000,000. That fixes the
        // offset at -4,000,000 for later timestamps.
        PtsClock clock = new PtsClock(1_000_000L);
        assertEquals(1_000_000L, clock.adjustTimestamp(5_000_000L));
        assertEquals(2_000_000L, clock.adjustTimestamp(6_000_000L));
        assertEquals(UNSET, clock.adjustTimestamp(UNSET));
        assertEquals(-4_000_000L, clock.getTimestampOffset());
    }

    @Test
    public void ptsClockUnwrapsAcrossThe33BitBoundary() {
        // The values are 90 kHz ticks converted to microseconds. A value of 100 arriving after
        // 8,589,934,000 is read as 100 + 2^33.
        PtsClock clock = new PtsClock(Long.MAX_VALUE);
        long nearEnd = 8_589_934_000L;
        assertEquals(nearEnd * 1_000_000L / 90_000L, clock.unwrapTimestamp(nearEnd));
        long wrapped = clock.unwrapTimestamp(100);
        assertEquals((8_589_934_592L + 100) * 1_000_000L / 90_000L, wrapped);
    }

    @Test
    public void zoomStateClampsTheTargetAndResetsTracking() {
        // With no bounds set, update leaves currentValue unset. Once bounds are set, the target of
        // 80 is clamped to 50 in both currentValue and pendingValue, and flingStart is cleared.
        ZoomState state = new ZoomState(0, 0, 1f);
        state.targetValue = 80;
        state.update();
        assertEquals(UNSET, state.currentValue);

        state.minBound = 10;
        state.lowerLimit = 100;
        state.upperLimit = 50;
        state.flingStart = 3;
        state.update();
        assertEquals(50, state.currentValue);
        assertEquals(50, state.pendingValue);
        assertEquals(UNSET, state.flingStart);
    }
}
