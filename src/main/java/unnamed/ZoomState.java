/*
 * Holds bounds, scale settings and a derived current value, and every long field uses
 * -9223372036854775807 as its unset marker. update takes targetValue if set, else minBound, and
 * clamps it to whichever limits are set. When the result differs from currentValue, it stores the
 * result in currentValue and pendingValue and clears the fling and last-position fields.
 */
package unnamed;

public final class ZoomState {

    public final long startValue;
    public final long endValue;
    public final float scaleFactor;

    public long minBound = -9223372036854775807L;
    public long targetValue = -9223372036854775807L;

    public long lowerLimit = -9223372036854775807L;
    public long upperLimit = -9223372036854775807L;

    /**
     * The scale range and default are plain settings; update does not read them.
     */
    public float minScale = 0.97F;
    public float maxScale = 1.03F;
    public float defaultScale = 1.0F;

    public long lastPosition = -9223372036854775807L;
    public long currentValue = -9223372036854775807L;
    public long flingStart = -9223372036854775807L;
    public long flingEnd = -9223372036854775807L;
    public long pendingValue = -9223372036854775807L;

    public ZoomState(long startBound, long endBound, float factor) {
        startValue = startBound;
        endValue = endBound;
        scaleFactor = factor;
    }

    // Recomputes the effective value, clamped to the limits, and resets the tracking state when it changes.
    public final void update() {
        // When minBound is unset, the result is the unset marker whatever targetValue and the
        // limits hold.
        long base = -9223372036854775807L;
        if (minBound != -9223372036854775807L) {
            long value = targetValue != -9223372036854775807L ? targetValue : minBound;
            // Example: minBound 100, targetValue unset and limits 150 to 300 give 150; targetValue
            // 400 with the same limits gives 300. The lower limit is applied first, so if
            // lowerLimit exceeds upperLimit, the upper limit wins.
            if (lowerLimit != -9223372036854775807L && value < lowerLimit) {
                value = lowerLimit;
            }
            if (upperLimit != -9223372036854775807L && value > upperLimit) {
                value = upperLimit;
            }
            base = value;
        }
        // An unchanged value returns early, so repeated calls keep the fling and position fields
        // intact.
        if (currentValue == base) {
            return;
        }
        currentValue = base;
        pendingValue = base;
        flingStart = -9223372036854775807L;
        flingEnd = -9223372036854775807L;
        lastPosition = -9223372036854775807L;
    }
}
