package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.Components.RLottieDrawable;
import org.telegram.ui.Components.U0;
import org.telegram.ui.Components.X0;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateTest extends ScreenTest {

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
}
