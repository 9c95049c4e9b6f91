package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import it.owlgram.android.OwlConfig;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MixedSettingsTest extends ScreenTest {

    private static void pick(int index) {
        shadowOf(latestAlert()).clickOnItem(index);
        idle();
    }

    private static int saved(String key) {
        return OwlConfig.getPreferences().getInt(key, -100);
    }

    @Test
    public void cameraResolutionPickedIsSavedAndShown() {
        CameraSettingsActivity screen = open(new CameraSettingsActivity());
        screen.resolutionCell.performClick();
        pick(2);
        assertEquals(1080, saved("cameraResolution"));
        OwlConfig.loadConfig();
        assertEquals(1080, OwlConfig.cameraResolution);
        assertTrue(((TextView) screen.resolutionCell).getText().toString().endsWith("1080p"));
        // A resolution entry that is not an Integer fails before anything is saved.
        ArrayList<Object> wrong = new ArrayList<>(Arrays.asList("480"));
        assertThrows(ClassCastException.class, () -> new TaskDispatcher(27, screen, wrong).onSettingChanged(0));
        assertEquals(1080, saved("cameraResolution"));
    }

    @Test
    public void systemCameraTypeHidesAndRestoresTheResolutionRows() {
        CameraSettingsActivity screen = open(new CameraSettingsActivity());
        screen.cameraTypeSelector.picker.setValue(1, true);
        idle();
        assertEquals(1, saved("cameraType"));
        assertEquals(2, screen.listView.getChildCount());
        screen.cameraTypeSelector.picker.setValue(2, true);
        idle();
        assertEquals(2, saved("cameraType"));
        OwlConfig.loadConfig();
        assertEquals(2, OwlConfig.cameraType);
        assertEquals(4, screen.listView.getChildCount());
    }

    @Test
    public void dcBubbleStyleIsSavedAndAutomaticFollowsTheButtonStyle() {
        DcStyleSettingsActivity screen = open(new DcStyleSettingsActivity());
        SelectorCell picker = (SelectorCell) screen.dcSettingsLayout.styleSwitch.getChildAt(1);
        picker.setValue(1, true);
        assertEquals(1, saved("dcStyleType"));
        OwlConfig.loadConfig();
        assertEquals(1, DcStyleSwitch.getDcStyleType());
        picker.setValue(0, true);
        OwlConfig.buttonStyleType = 5;
        assertEquals(1, DcStyleSwitch.getDcStyleType());
        OwlConfig.buttonStyleType = 0;
        assertEquals(2, DcStyleSwitch.getDcStyleType());
    }

    @Test
    public void maxRecentStickersPickedIsSavedAndANonNumberIsNot() {
        StickerSettingsActivity screen = open(new StickerSettingsActivity());
        screen.maxRecentStickersCell.performClick();
        pick(4);
        assertEquals(80, saved("maxRecentStickers"));
        OwlConfig.loadConfig();
        assertEquals(80, OwlConfig.maxRecentStickers);
        assertTrue(((TextView) screen.maxRecentStickersCell).getText().toString().endsWith("80"));
        ArrayList<String> wrong = new ArrayList<>(Arrays.asList("many"));
        assertThrows(NumberFormatException.class, () -> new TaskDispatcher(28, screen, wrong).onSettingChanged(0));
        assertEquals(80, OwlConfig.maxRecentStickers);
    }
}
