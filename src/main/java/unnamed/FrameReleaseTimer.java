package unnamed;

/**
 * Frame timing of video output: the display's refresh period and the vsync offset, both
 * -9223372036854775807 (unset) until a display is known.
 */
public class FrameReleaseTimer {
    public long refreshPeriodNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;

    /** Takes the refresh rate of the display the provider hands on, when the video renderer starts. */
    public void start(DisplayProvider provider) {
        provider.provideDisplay(new SwitchDelegate(this, 0));
    }
}
