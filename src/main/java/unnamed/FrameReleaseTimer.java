package unnamed;

/**
 * Frame timing of video output: the display's refresh period and the vsync offset, both
 * -9223372036854775807 (unset) until a display is known.
 */
public class FrameReleaseTimer {
    public long refreshPeriodNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
