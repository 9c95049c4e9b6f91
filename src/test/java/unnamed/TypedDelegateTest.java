package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.Components.RLottieDrawable;
import org.telegram.ui.Components.U0;
import org.telegram.ui.Components.X0;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateTest extends ScreenTest {

    private static String shown(ViewGroup picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                return ((EditText) child).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void pickersShowPaddedNumbersMonthsAndPlurals() {
        SelectorCell picker = new SelectorCell(activity);
        picker.setMinValue(0);
        picker.setMaxValue(59);
        picker.setFormatter(new TypedDelegate(0));
        picker.setValue(5, false);
        assertEquals("05", shown(picker));
        assertEquals("123", new TypedDelegate(0).formatValue(123));
        assertEquals("January", new TypedDelegate(2).formatValue(0));
        // Any month index past November, or below 0, reads as December.
        assertEquals("December", new TypedDelegate(2).formatValue(-1));
        assertEquals("1 time", new TypedDelegate(7).formatValue(0));
        assertEquals("3 minutes", new TypedDelegate(8).formatValue(2));
    }

    @Test
    public void scaleImageViewResetsLottieAndRedrawsItsScreen() {
        U0 screen = new U0(activity);
        ScaleImageView view = new ScaleImageView(screen, activity, new X0(activity));
        screen.addView(view);
        RLottieDrawable lottie = new RLottieDrawable();
        lottie.k0(12);
        lottie.start();
        view.imageReceiver.setImageBitmap(lottie);
        assertEquals(0, lottie.currentFrame);
        assertFalse(lottie.isRunning());
        assertFalse(lottie.autoRepeat);

        ColorDrawable plain = new ColorDrawable(0xff00ff00);
        view.imageReceiver.setImageBitmap(plain);
        assertEquals(plain, view.imageReceiver.v());

        shadowOf(screen).clearWasInvalidated();
        view.setScaleX(1.5f);
        assertTrue(shadowOf(screen).wasInvalidated());
    }

    @Test
    public void swipeOffsetPropertyMovesTheContent() {
        SwipeLayout layout = new SwipeLayout(activity);
        View content = new View(activity);
        layout.addView(content);
        SwipeLayout.SWIPE_OFFSET_Y.setValue(layout, 40f);
        assertEquals(40f, content.getTranslationY(), 0f);
        assertEquals(40f, SwipeLayout.SWIPE_OFFSET_Y.get(layout), 0f);
    }

    @Test
    public void volumeSliderSetsTheStreamVolume() {
        new TypedDelegate(18).setVolume(3);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(1));
    }
}
