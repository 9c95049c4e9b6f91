package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.Cells.MessageCell;
import org.telegram.ui.Cells.l;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EmojiContainer;
import org.telegram.ui.Components.FragmentContextView;
import org.telegram.ui.Components.t6;
import org.telegram.ui.Components.u0;
import org.telegram.messenger.MediaController;
import org.telegram.ui.Components.r;
import org.telegram.ui.O3;
import org.telegram.ui.s3;

@RunWith(RobolectricTestRunner.class)
public class ChatCellsTest extends ScreenTest {

    static void runAnimations() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void bubbleWidthChangeEndsInItsTargetEvenWhenCancelled() {
        MessageCell cell = new MessageCell(activity);
        cell.animateWidth(200);
        runAnimations();
        assertEquals(200, cell.bubbleWidth);
        assertNull(cell.changeAnimator);
        assertEquals(-1, cell.animateFromWidth);
        cell.animateWidth(80);
        cell.changeAnimator.cancel();
        assertEquals(80, cell.bubbleWidth);
        assertEquals(0f, cell.changeProgress, 0f);
    }

    @Test
    public void photoBoundsCaptionAndCornersBlendTowardTheTargets() {
        MessageCell cell = new MessageCell(activity);
        cell.y5(10, 0, 100, 100);
        cell.b4().F1(4, 4, 4, 4);
        cell.caption = new MessageCell.Caption();
        FrameLayout row = new FrameLayout(activity);
        l target = new l();
        target.animateToImageX = 30;
        target.animateToImageW = 200;
        target.animateToImageH = 100;
        target.captionEnterProgress = 1f;
        target.animateRadius = true;
        target.animateToRadius = new int[]{12, 12, 0, 0};
        ValueAnimator animator = cell.animateImage(new ListItemHolder(row), target);
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        assertEquals(15f, cell.photoImage.imageX, 0.01f);
        assertEquals(125f, cell.photoImage.imageW, 0.01f);
        assertEquals(0.25f, cell.caption.a_6.e_2, 0.01f);
        assertEquals(6, cell.photoImage.roundRadius[0]);
        assertEquals(3, cell.photoImage.roundRadius[2]);
        target.animateRadius = false;
        cell.caption = null;
        cell.animateImage(new ListItemHolder(row), target).setCurrentFraction(1f);
        assertEquals(30f, cell.photoImage.imageX, 0.01f);
        assertEquals(3, cell.photoImage.roundRadius[2]);
    }

    @Test
    public void messageListSelectionChecksCellsAfterLayout() {
        ChatMediaTest.chatWith(this, "one", "two");
        O3 screen = tapThrough("More", "Select");
        ListView list = screen.listView;
        list.performItemClick(list.getChildAt(0), 0, 1);
        idle();
        assertFalse("a tap outside selection mode picks nothing", O3.o(screen).c());
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 2);
        idle();
        assertTrue(((MessageCell) list.getChildAt(1)).checkBox.isChecked());
        assertFalse(((MessageCell) list.getChildAt(0)).checkBox.isChecked());
        list.performItemClick(list.getChildAt(0), 0, 1);
        list.performItemClick(list.getChildAt(1), 1, 2);
        idle();
        assertTrue(((MessageCell) list.getChildAt(0)).checkBox.isChecked());
        assertFalse(((MessageCell) list.getChildAt(1)).checkBox.isChecked());
    }

    @Test
    public void sentMessageOverlayLeavesAndTheCellDrawsAgain() {
        OverlayContainer container = new OverlayContainer(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        MessageCell cell = new MessageCell(activity);
        MessageCell target = new MessageCell(activity);
        MessageOverlay overlay = new MessageOverlay(activity);
        overlay.start(cell, container, target, 500);
        assertTrue(cell.animationRunning && target.skipDraw);
        assertEquals(1, container.getChildCount());
        runAnimations();
        assertFalse(cell.animationRunning || target.skipDraw);
        assertEquals(0, container.getChildCount());
        new MessageOverlay(activity).start(cell, container, null, 500);
        runAnimations();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void chatScrollShowsTheJumpButtonOnlyAfterAScrollThatEnds() {
        u0 helper = new u0(activity);
        helper.scrollTo(300);
        assertEquals(View.GONE, helper.scrollDownButton.getVisibility());
        helper.scrollTo(100);
        assertTrue(helper.scrolling);
        assertEquals(View.GONE, helper.scrollDownButton.getVisibility());
        runAnimations();
        assertEquals(100, helper.checkedOffset);
        assertFalse(helper.scrolling);
        assertEquals(View.VISIBLE, helper.scrollDownButton.getVisibility());

        t6 bar = new t6(activity);
        bar.setProgress(0.5f);
        runAnimations();
        assertEquals(0.5f, bar.progress, 0f);
        assertFalse(bar.isAnimating());
    }

    @Test
    public void busyMediaJobCoversTheWindowAndKeepsTheDisplayOn() {
        ChatMediaTest.chatWith(this, "Hi");
        s3 screen = tapThrough("More", "Media");
        View root = screen.getFragmentView();
        View cover = OverlayScreen.getOverlayView(screen);
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        screen.progressListener.onStart();
        assertTrue((activity.getWindow().getAttributes().flags & keepOn) != 0);
        assertEquals(View.VISIBLE, cover.getVisibility());
        int[] at = new int[2];
        root.getLocationInWindow(at);
        assertTrue(at[1] > 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        AndroidUtilities.skipDraw = true;
        root.draw(canvas);
        AndroidUtilities.skipDraw = false;
        assertEquals(0f, OverlayScreen.getContainerView(screen).getTranslationY(), 0);
        screen.trackFor(1000);
        root.draw(canvas);
        assertEquals(-at[1], OverlayScreen.getContainerView(screen).getTranslationY(), 0);

        screen.progressListener.onStop();
        assertEquals(View.GONE, screen.progressView.getVisibility());
        assertEquals(View.GONE, cover.getVisibility());
        screen.progressListener.onEvent(10, 0, 100);
        assertTrue(screen.busy);
        screen.progressListener.onStop();
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
    }

    @Test
    public void emojiOverAButtonLetsTapsThroughAndSpinnerSitsOnTheOuterSide() {
        int[] taps = new int[1];
        EmojiContainer container = new EmojiContainer(activity, "Send", "\uD83D\uDE00");
        container.button.setOnClickListener(v -> taps[0]++);
        activity.addContentView(container, new ViewGroup.LayoutParams(200, 100));
        idle();
        ChatMediaTest.tap(container);
        idle();
        assertEquals(1, taps[0]);

        for (boolean rtl : new boolean[]{false, true}) {
            LocaleController.isRTL = rtl;
            ProgressOverlayView overlay = new ProgressOverlayView(activity);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ProgressOverlayView.getProgressView(overlay).getLayoutParams();
            assertEquals((rtl ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP, params.gravity);
            assertEquals(AndroidUtilities.dp(2), rtl ? params.leftMargin : params.rightMargin);
            assertEquals(Theme.getColor("windowBackgroundWhiteBlueHeader"), ProgressOverlayView.getProgressView(overlay).getColor());
        }
        LocaleController.isRTL = false;
    }

    static void drainRender() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ProgressBackgroundView.renderQueue.postRunnable(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        idle();
    }

    @Test
    public void progressFramesAreDrawnOffThreadAndAFailedFrameShowsNothing() throws InterruptedException {
        ProgressBackgroundView view = new ProgressBackgroundView(activity);
        view.layout(0, 0, 100, 10);
        view.setProgress(0.5f);
        drainRender();
        assertEquals(100, view.frameBitmap.getWidth());
        assertEquals(10 + view.padding, view.frameBitmap.getHeight());
        view.layout(0, 0, 0, 10);
        view.setProgress(0.7f);
        drainRender();
        assertTrue(view.error);
        assertNull(view.frameBitmap);
    }

    @Test
    public void longPressOnEachFrameKind() {
        int[] taps = new int[1];
        View button = new View(activity);
        button.setOnClickListener(v -> taps[0]++);
        assertTrue(new ButtonFrameLayout(activity, button).performLongClick());
        assertEquals(1, taps[0]);
        FragmentContextView bar = new FragmentContextView(activity, "Track");
        bar.performLongClick();
        assertEquals(View.GONE, bar.getVisibility());
        LongPressLayout layout = new LongPressLayout(activity, new View(activity));
        layout.performLongClick();
        assertEquals(View.VISIBLE, layout.menuView.getVisibility());
        LongPressPanel panel = new LongPressPanel(activity);
        panel.performLongClick();
        assertTrue(panel.expanded);
    }

    @Test
    public void playlistSheetAsksForMoreNearTheEndOnlyWithoutSearchAndHidesKeyboardOnDrag() {
        MediaController controller = MediaController.t();
        controller.playlist.clear();
        for (int a = 0; a < 30; a++) {
            controller.playlist.add("Track " + a);
        }
        r sheet = new r(activity);
        sheet.show();
        idle();
        int asked = controller.playlistPagesRequested;
        sheet.listView.setSelection(0);
        idle();
        assertEquals(asked, controller.playlistPagesRequested);
        sheet.listView.setSelection(25);
        idle();
        assertTrue(controller.playlistPagesRequested > asked);
        asked = controller.playlistPagesRequested;
        sheet.searchField.setText("Tr");
        sheet.listView.setSelection(27);
        idle();
        assertEquals(asked, controller.playlistPagesRequested);
        sheet.searchField.setText("");
        G51.J = true;
        sheet.listView.setSelection(3);
        idle();
        G51.J = false;
        assertTrue(controller.playlistPagesRequested > asked);

        sheet.searchField.requestFocus();
        AndroidUtilities.showKeyboard(sheet.searchField);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long now = SystemClock.uptimeMillis();
        sheet.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 250, 0));
        sheet.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, 150, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
