package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.G2;
import org.telegram.ui.OvalOutlineHost;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.U4;

@RunWith(RobolectricTestRunner.class)
public class WidgetGlueTest extends ScreenTest {

    private <T extends View> T host(T view) {
        open(new BaseFragment() {
            @Override
            public View createView(Context context) {
                return view;
            }
        });
        return view;
    }

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertCircle(View view, int diameter) {
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, diameter, diameter), rect);
        assertEquals(diameter / 2f, outline.getRadius(), 0);
    }

    @Test
    public void roundViewsAreClippedToTheirOutlines() {
        ChatMediaTest.chatWith(this, "Hi");
        assertCircle(this.<OvalOutlineHost>tapThrough("More", "Profile photo").avatarView, AndroidUtilities.dp(42));
        tapBack(top());
        G2 reply = tapThrough("Hi", "Reply");
        assertCircle(reply.sendButton.button, AndroidUtilities.dp(56));
        View card = (View) reply.messageCard.getParent();
        Outline outline = new Outline();
        card.getOutlineProvider().getOutline(card, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        int inset = AndroidUtilities.dp(1);
        assertEquals(new Rect(inset, inset, card.getMeasuredWidth() - inset, card.getMeasuredHeight() - inset), rect);
        server.createChannel("News", ChatMediaTest.me);
        tapBack(top());
        tapBack(top());
        DialogsScreen list = (DialogsScreen) top();
        assertCircle(list.floatingButton, AndroidUtilities.dp(56));
        list.floatingButton.performClick();
        assertTrue(top() instanceof U4);
        tapBack(top());
        AvatarEditFragment avatar = tapThrough("News", "More", "Chat photo");
        assertCircle(avatar.avatarView, AndroidUtilities.dp(40));
        avatar.avatarView.performClick();
        ((ViewGroup) ((ViewGroup) latestAlert().findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(2).performClick();
        tapBack(avatar);
        avatar = tapThrough("More", "Chat photo");
        assertEquals(AvatarEditFragment.COLORS[2], ((ColorDrawable) avatar.avatarView.getDrawable()).getColor());
    }

    @Test
    public void bottomPaddedLayoutLeavesTheBottomStripUndrawn() {
        BottomPaddedBoundsLayout layout = host(new BottomPaddedBoundsLayout(activity));
        assertTrue(layout.getHeight() > AndroidUtilities.dp(52));
        assertEquals(layout.getHeight() - AndroidUtilities.dp(52), layout.drawer.bounds.bottom, 0);
        assertEquals(layout.getWidth(), layout.drawer.bounds.right, 0);
    }

    @Test
    public void indicatorIsCentredInItsTab() {
        GravityLinearLayout tab = host(new GravityLinearLayout(activity));
        View indicator = tab.getChildAt(0);
        assertEquals(AndroidUtilities.dp(50), indicator.getWidth());
        assertEquals((tab.getWidth() - indicator.getWidth()) / 2, indicator.getLeft());
    }

    @Test
    public void animationDrivesItsView() {
        AnimationTarget bar = host(new AnimationTarget(activity));
        bar.animateTo(1f);
        run(400);
        assertEquals(1f, bar.progress, 0);
    }

    @Test
    public void emptyChatBubbleMovesUpToTheCentreOfTheClearSpace() {
        server.createChannel("News", server.registerUser("+1 555 0100", "Ann", "Lee"));
        signIn("+1 555 0100");
        BlurredListScreen.ContentLayout content = (BlurredListScreen.ContentLayout) tapThrough("News").getFragmentView();
        settle();
        View bubble = findText(content, "No messages here yet");
        assertEquals(View.VISIBLE, bubble.getVisibility());
        float clear = content.getMeasuredHeight() - content.getBlurTopOffset() - content.blurredViewBottomOffset;
        float targetTop = content.getBlurTopOffset() + clear / 2 - bubble.getMeasuredHeight() / 2f;
        assertEquals(targetTop, bubble.getTop() + bubble.getTranslationY(), 1);
    }

    @Test
    public void longPressCancelsTheClickAndRunsTheCallback() {
        Button button = host(new Button(activity));
        int[] clicks = new int[1];
        int[] longPresses = new int[1];
        button.setOnClickListener(v -> clicks[0]++);
        new LongPressDetector(button, () -> longPresses[0]++);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        run(ViewConfiguration.getLongPressTimeout() + 50);
        button.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(1, longPresses[0]);
        assertEquals(0, clicks[0]);

        now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        run(ViewConfiguration.getLongPressTimeout() + 50);
        assertEquals(1, longPresses[0]);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void springsSettleTheirViewsAndAreForgotten() {
        SpringOwner owner = host(new SpringOwner(activity));
        owner.bounce(1.5f);
        assertEquals(2, owner.springAnimations.size());
        run(1000);
        assertTrue(owner.springAnimations.isEmpty());
        assertEquals(1.5f, owner.getScaleX(), 0);
        assertEquals(1.5f, owner.getScaleY(), 0);

        owner.bounce(1f);
        owner.springAnimations.get(0).cancel();
        run(1000);
        assertEquals(1, owner.springAnimations.size());
    }

    @Test
    public void adminsTabTakesTheSelectionAndListsOnlyTheAdmins() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long hikers = server.createChannel("Hikers", me);
        server.setParticipant(hikers, server.registerUser("+1 555 0199", "Bob", "Stone"), MessagingServer.MEMBER);
        signIn("+1 555 0100");
        ProfileActivity profile = tapThrough("Hikers", "More", "Info");
        waitFor(() -> profile.membersList.getChildCount() == 2);
        TabView members = (TabView) profile.tabs.tabContainer.getChildAt(0);
        TabView admins = (TabView) profile.tabs.tabContainer.getChildAt(1);
        tap("Admins");
        assertEquals(1, profile.tabs.getSelectedTabIndex());
        assertTrue(profile.tabs.scrolling.get());
        run(400);
        assertEquals(1f, admins.selectedProgress, 0);
        assertEquals(0f, members.selectedProgress, 0);
        waitFor(() -> profile.membersList.getChildCount() == 1);
        assertTrue(((TextView) profile.membersList.getChildAt(0)).getText().toString().endsWith("owner"));
    }

    @Test
    public void ownNameAndPhoneCrossFadeInFromTheSpinner() {
        ReloadingScreen screen = openSettings("Name and phone");
        run(1000);
        assertEquals(0f, screen.progressView.getAlpha(), 0);
        assertEquals(1f, screen.contentView.getAlpha(), 0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void colorGridTouchPicksTheCellColourAndOutlinesIt() {
        ColorController screen = openSettings("Accent colour");
        ColorGridView grid = screen.gridView;
        float cellWidth = (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 12f;
        float cellHeight = (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 10f;
        long key = (3L << 16) + 7;
        touch(grid, MotionEvent.ACTION_DOWN, grid.getPaddingLeft() + cellWidth * 3.5f, grid.getPaddingTop() + cellHeight * 7.5f);
        touch(grid, MotionEvent.ACTION_UP, grid.getWidth() * 2f, grid.getPaddingTop() + cellHeight * 7.5f);
        assertEquals((int) grid.colorMap.get(key), screen.currentColor);
        assertEquals(ColorController.SOURCE_GRID, screen.colorSource);
        assertEquals(key, grid.selectedKey);

        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            grid.draw(canvas);
        }
        assertEquals(1f, grid.activeKeys.get(key), 0);
        grid.selectColor(0x12345678);
        assertEquals(Long.MIN_VALUE, grid.selectedKey);
        for (int i = 0; i < 30; i++) {
            grid.draw(canvas);
        }
        assertEquals(0, grid.activeKeys.size());
        grid.selectColor(0xFFFFFFFF);
        assertEquals(0L, grid.selectedKey);
    }

    @Test
    public void keyboardResizeSlidesTheContainerIntoPlace() {
        FrameLayout root = host(new FrameLayout(activity));
        FrameLayout container = new FrameLayout(activity);
        View content = new View(activity);
        container.addView(content, new FrameLayout.LayoutParams(-1, 400));
        root.addView(container, new FrameLayout.LayoutParams(-1, 400));
        KeyboardResizeHelper helper = new KeyboardResizeHelper(container, content);
        idle();
        assertEquals(400, helper.previousHeight);

        container.getLayoutParams().height = 250;
        container.requestLayout();
        for (int i = 0; i < 20 && helper.animator == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(helper.isKeyboardVisible);
        assertEquals(150f, container.getTranslationY(), 1);
        idle();
        assertEquals(null, helper.animator);
        assertEquals(0f, container.getTranslationY(), 0);

        container.getLayoutParams().height = 245;
        container.requestLayout();
        idle();
        assertEquals(null, helper.animator);
        assertEquals(245, helper.previousHeight);

        container.getLayoutParams().height = 400;
        container.requestLayout();
        for (int i = 0; i < 20 && helper.animator == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(helper.isKeyboardVisible);
        assertEquals(-155f, container.getTranslationY(), 1);
    }

    @Test
    public void cameraModeButtonSwapsItsIconToTheCutoutAndTheSwitchNudgesTheHint() {
        ChatMediaTest.chatWith(this, "Look");
        CameraModesScreen screen = tapThrough("More", "Camera");
        CameraModeView hdr = screen.buttons[2];
        assertTrue(screen.buttons[0].showCutout);
        android.graphics.Bitmap before = ((BitmapDrawable) hdr.imageView.getDrawable()).getBitmap();
        hdr.imageView.performClick();
        assertTrue(hdr.animator != null);
        idle();
        assertEquals(2, screen.currentMode);
        assertTrue(hdr.showCutout);
        assertFalse(screen.buttons[0].showCutout);
        assertEquals(null, hdr.animator);
        assertEquals(1f, hdr.imageView.getScaleX(), 0);
        assertTrue(before != ((BitmapDrawable) hdr.imageView.getDrawable()).getBitmap());

        tap("Show hint");
        assertEquals(-AndroidUtilities.dp(6), BaseScreen.getFloatingView(screen).getTranslationY(), 0);
        tap("Show hint");
        assertEquals(AndroidUtilities.dp(6), BaseScreen.getFloatingView(screen).getTranslationY(), 0);
        assertFalse(screen.toggle.isActive());
    }

    @Test
    public void viewShowsTheAttachedImage() throws Exception {
        File file = File.createTempFile("item", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatMediaTest.chatWith(this, "Look").messages.get(0).message.attachPath = file.getPath();
        HostImpl screen = tapThrough("Look", "View");
        waitFor(() -> screen.shownItem != null);
        assertEquals(file.getPath(), screen.shownItem.path);
        assertEquals(8, ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void batchingMergesTouchingRangesAndKeepsMovesInOrder() {
        ArrayList<String> sent = new ArrayList<>();
        BatchingCallback batch = new BatchingCallback(new ListChangeCallback() {
            public void onInserted(int position, int count) { sent.add("+" + position + "," + count); }
            public void onRemoved(int position, int count) { sent.add("-" + position + "," + count); }
            public void onMoved(int from, int to) { sent.add(from + ">" + to); }
            public void onChanged(int position, Object payload, int count) { sent.add("~" + position + "," + count + payload); }
        });
        batch.onInserted(4, 2);
        batch.onInserted(5, 3);
        batch.onRemoved(5, 2);
        batch.onRemoved(3, 2);
        batch.onChanged(5, "p", 3);
        batch.onChanged(7, "p", 4);
        batch.onChanged(8, "q", 1);
        batch.onMoved(1, 2);
        batch.flushPending();
        assertEquals(Arrays.asList("+4,5", "-3,4", "~5,6p", "~8,1q", "1>2"), sent);
    }

    @Test
    public void removedRowGoesAndTheRowsBelowSettleExceptTheDraggedOne() {
        for (String title : new String[]{"A", "B", "C", "D"}) {
            server.createStickerSet(title, title, 1);
        }
        View list = openSettings("Featured stickers").getFragmentView();
        for (int i = 0; i < 4; i++) {
            waitFor(() -> findText(list, "Add") != null);
            TextView add = findText(list, "Add");
            add.performClick();
            waitFor(() -> "Remove".contentEquals(add.getText()));
        }
        tapBack(top());
        ReorderScreen screen = tapThrough("My sticker sets");
        assertTrue(findText(screen.backgroundView.getChildAt(3), "D") != null);
        View dragged = screen.backgroundView.getChildAt(3);
        screen.adapter.setMovingView(dragged, 20);
        screen.adapter.removeRow((org.telegram.ui.Components.FadingView) screen.backgroundView.getChildAt(1));
        idle();
        assertEquals(View.GONE, screen.backgroundView.getChildAt(1).getVisibility());
        assertEquals(0f, screen.backgroundView.getChildAt(2).getTranslationY(), 0);
        assertEquals(20f, dragged.getTranslationY(), 0);
        assertEquals(AndroidUtilities.dp(48), screen.backgroundView.getChildAt(2).getTop());
    }
}
