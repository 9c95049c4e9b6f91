package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.PhotoViewer;

@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest extends ScreenTest {

    static MessageObject message(int id, long dialogId) {
        MessageEntry entry = new MessageEntry();
        entry.id = id;
        entry.dialog_id = dialogId;
        return new MessageObject(UserConfig.selectedAccount, entry);
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void runAnimations() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void photoViewerMarksViewedAndSelectsOnlyWhenFullyShown() {
        PhotoViewer viewer = new PhotoViewer();
        viewer.openPhoto(activity, message(7, 5));
        tap(viewer.checkBox);
        assertFalse("no touch while fading in", viewer.checkBox.isChecked());
        runAnimations();
        assertEquals(1f, viewer.containerView.getAlpha(), 0f);
        assertTrue(ObjectCache.getInstance(UserConfig.selectedAccount).viewedMessages.contains(7));
        tap(viewer.checkBox);
        assertTrue(viewer.selectedPhotos.contains(7));
        viewer.closePhoto();
        runAnimations();
        assertEquals(View.GONE, viewer.containerView.getVisibility());
        tap(viewer.checkBox);
        assertTrue("a closed viewer keeps its selection", viewer.selectedPhotos.contains(7));
    }

    @Test
    public void photoViewerActionIsAppliedThenCompletedInPostedSteps() {
        PhotoViewer viewer = new PhotoViewer();
        Action action = new Action();
        viewer.performAction(action);
        assertTrue(viewer.pendingActions.isEmpty());
        ShadowLooper.runMainLooperOneTask();
        assertTrue(viewer.pendingActions.contains(action));
        idle();
        assertTrue(viewer.pendingActions.isEmpty());
    }
}
