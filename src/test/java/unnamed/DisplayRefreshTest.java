package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Frame timing follows the refresh rate of the display that WindowManagerDisplayProvider hands on. */
@RunWith(RobolectricTestRunner.class)
public class DisplayRefreshTest {
    private static final long TIME_UNSET = -9223372036854775807L;

    @Test
    public void refreshPeriodAndVsyncOffsetFollowTheDisplay() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        FrameReleaseTimer timer = new FrameReleaseTimer();

        // The default display runs at 60 Hz.
        timer.start(new WindowManagerDisplayProvider(windowManager));
        assertEquals(16666666L, timer.refreshPeriodNs);
        assertEquals(13333332L, timer.vsyncOffsetNs);

        // Without a display both values go back to unset rather than keeping the last display's.
        timer.start(new DisplayProvider() {
            public void provideDisplay(SwitchDelegate delegate) {
                delegate.updateRefreshRate(null);
            }

            public void release() {
            }
        });
        assertEquals(TIME_UNSET, timer.refreshPeriodNs);
        assertEquals(TIME_UNSET, timer.vsyncOffsetNs);
    }
}
