package unnamed;

/** The speed ramp of an auto-scroll: up from startTime, down after finishTime. */
public class AutoScroller {
    public long startTime;
    public long finishTime = -1L;
    public long lastTime;
    public float ramp;
    public int duration = 500;
    /** Pixels per millisecond at full speed; the sign gives the direction. */
    public float scale;

    public float interpolate(long now) {
        if (finishTime < 0L || now < finishTime) {
            return Math.max(0f, Math.min(1f, ramp * (now - startTime) / duration));
        }
        return Math.max(0f, 1f - (float) (now - finishTime) / duration);
    }
}
