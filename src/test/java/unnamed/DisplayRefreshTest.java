package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplay;

/** Frame timing follows the refresh rate of the display that WindowManagerDisplayProvider hands on. */
@RunWith(RobolectricTestRunner.class)
public class DisplayRefreshTest {
    private static final long TIME_UNSET = -9223372036854775807L;

    @Test
    public void refreshPeriodAndVsyncOffsetFollowTheDisplay() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        WindowManagerDisplayProvider provider = new WindowManagerDisplayProvider(windowManager);
        FrameReleaseTimer timer = new FrameReleaseTimer();
        SwitchDelegate delegate = new SwitchDelegate(timer, 0);

        // The default display runs at 60 Hz.
        provider.provideDisplay(delegate);
        assertEquals(16666666L, timer.refreshPeriodNs);
        assertEquals(13333332L, timer.vsyncOffsetNs);
        provider.release();

        Display display90 = ShadowDisplay.getDefaultDisplay();
        Shadows.shadowOf(display90).setRefreshRate(90f);
        delegate.updateRefreshRate(display90);
        assertEquals(11111111L, timer.refreshPeriodNs);
        assertEquals(8888888L, timer.vsyncOffsetNs);

        // Without a display both values go back to unset rather than keeping the last display's.
        delegate.updateRefreshRate(null);
        assertEquals(TIME_UNSET, timer.refreshPeriodNs);
        assertEquals(TIME_UNSET, timer.vsyncOffsetNs);
    }
}
