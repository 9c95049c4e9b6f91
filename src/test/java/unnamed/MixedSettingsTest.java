/*
 * Opens settings screens through ScreenTest, makes a choice, then checks the int written to
 * OwlConfig preferences and what the screen shows or lays out. A choice is made either by clicking
 * an item in the latest alert dialog or by turning a SelectorCell wheel with accessibility scroll
 * actions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import it.owlgram.android.OwlConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MixedSettingsTest extends ScreenTest {

    /**
     * Clicks the item at index in the latest alert dialog, then runs the work that click posted.
     */
    private static void pick(int index) {
        shadowOf(latestAlert()).clickOnItem(index);
        idle();
    }

    /**
     * Reads a saved int with -100 as the default, so a missing key stands apart from any real
     * value.
     */
    private static int saved(String key) {
        return OwlConfig.getPreferences().getInt(key, -100);
    }

    /** Turns the wheel by one value, as an accessibility scroll forward or backward does. */
    private static void scroll(SelectorCell picker, int action) {
        picker.getAccessibilityNodeProvider().performAction(View.NO_ID, action, null);
        // Twenty 50 ms steps advance one second of looper time. Calling computeScroll at each step
        // lets the wheel's scroll run to its end so the new value is committed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            picker.computeScroll();
        }
    }

    @Test
    public void cameraResolutionPickedIsSavedAndShown() {
        CameraSettingsActivity screen = openSettings("Camera");
        screen.resolutionCell.performClick();
        pick(2);
        assertEquals(1080, saved("cameraResolution"));
        assertTrue(((TextView) screen.resolutionCell).getText().toString().endsWith("1080p"));
    }

    @Test
    public void systemCameraTypeHidesAndRestoresTheResolutionRows() {
        CameraSettingsActivity screen = openSettings("Camera");
        // Camera type 1 leaves two rows; moving on to type 2 brings the list back to four.
        scroll(screen.cameraTypeSelector.picker, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        assertEquals(1, saved("cameraType"));
        assertEquals(2, screen.listView.getChildCount());
        scroll(screen.cameraTypeSelector.picker, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        assertEquals(2, saved("cameraType"));
        assertEquals(4, screen.listView.getChildCount());
    }

    @Test
    public void dcBubbleStyleIsSavedAndAutomaticFollowsTheButtonStyle() {
        DcStyleSettingsActivity screen = openSettings("Data center bubble style");
        SelectorCell picker = (SelectorCell) screen.dcSettingsLayout.styleSwitch.getChildAt(1);
        scroll(picker, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        assertEquals(1, saved("dcStyleType"));
        // Reloads config from preferences so that getDcStyleType reads the saved 1.
        OwlConfig.loadConfig();
        assertEquals(1, DcStyleSwitch.getDcStyleType());
        scroll(picker, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        assertEquals(0, saved("dcStyleType"));
        // With 0 saved, the result follows buttonStyleType: 5 gives 1 and 0 gives 2.
        OwlConfig.buttonStyleType = 5;
        assertEquals(1, DcStyleSwitch.getDcStyleType());
        OwlConfig.buttonStyleType = 0;
        assertEquals(2, DcStyleSwitch.getDcStyleType());
    }

    @Test
    public void maxRecentStickersPickedIsSavedAndShown() {
        StickerSettingsActivity screen = openSettings("Stickers");
        screen.maxRecentStickersCell.performClick();
        // Item 4 in the dialog is 80, which is saved and shown at the end of the cell's text.
        pick(4);
        assertEquals(80, saved("maxRecentStickers"));
        assertTrue(((TextView) screen.maxRecentStickersCell).getText().toString().endsWith("80"));
    }
}
