/*
 * Robolectric screen tests that build data on the in-process messaging server, sign in or open a
 * chat, and move through screens by tapping labelled items. They then check view outlines, layout
 * positions, animations and server state. Helpers from the shared test base (tapThrough, tapBack,
 * waitFor, settle, idle) handle navigation and waiting. The main looper is advanced, either until
 * idle or for a set time, so that posted work and animations of known length finish before each
 * assertion. Local helpers run the looper for a fixed span, check circular outlines and send raw
 * touch events to a single view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.ReplyScreen;
import org.telegram.ui.OvalOutlineHost;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.AsyncListScreen;

@RunWith(RobolectricTestRunner.class)
public class WidgetGlueTest extends ScreenTest {

    /**
     * Moves the paused main looper's clock forward by ms and runs every task and animation frame
     * due in that span. Unlike idle(), this bounds the wait, so an animation of known length can
     * be checked at its end, for example 400 ms for the tab switch.
     */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Requires a circle: the provider must give a rounded rectangle (getRect returns false for
     * other outline kinds) that fills a diameter-square box from the origin with a corner radius
     * of half the diameter, compared with no tolerance.
     */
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
        // The profile photo avatar must be a 42dp circle; the send button and the floating button
        // below must be 56dp circles.
        assertCircle(this.<OvalOutlineHost>tapThrough("More", "Profile photo").avatarView, AndroidUtilities.dp(42));
        tapBack(top());
        ReplyScreen reply = tapThrough("Hi", "Reply");
        assertCircle(reply.sendButton.button, AndroidUtilities.dp(56));
        // The rounded outline belongs to the message card's parent, so that is the view measured
        // here.
        View card = (View) reply.messageCard.getParent();
        Outline outline = new Outline();
        card.getOutlineProvider().getOutline(card, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        int inset = AndroidUtilities.dp(1);
        // The outline is inset 1dp on every side of the parent's measured size. For example, a
        // 300x120 parent with dp(1) = 2 gives (2, 2, 298, 118).
        assertEquals(new Rect(inset, inset, card.getMeasuredWidth() - inset, card.getMeasuredHeight() - inset), rect);
        server.createChannel("News", ChatMediaTest.me);
        tapBack(top());
        tapBack(top());
        DialogsScreen list = (DialogsScreen) top();
        assertCircle(list.floatingButton, AndroidUtilities.dp(56));
        list.floatingButton.performClick();
        // The floating button must open the async list screen directly.
        assertTrue(top() instanceof AsyncListScreen);
        tapBack(top());
        AvatarEditFragment avatar = tapThrough("News", "More", "Chat photo");
        assertCircle(avatar.avatarView, AndroidUtilities.dp(40));
        avatar.avatarView.performClick();
        ((ViewGroup) ((ViewGroup) latestAlert().findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(2).performClick();
        tapBack(avatar);
        avatar = tapThrough("More", "Chat photo");
        // Reopening the screen checks that the chosen colour survived closing it.
        assertEquals(AvatarEditFragment.COLORS[2], ((ColorDrawable) avatar.avatarView.getDrawable()).getColor());
    }

    @Test
    public void emptyChatBubbleMovesUpToTheCentreOfTheClearSpace() {
        server.createChannel("News", server.registerUser("+1 555 0100", "Ann", "Lee"));
        signIn("+1 555 0100");
        BlurredListScreen.ContentLayout content = (BlurredListScreen.ContentLayout) tapThrough("News").getFragmentView();
        // Lets layout and the bubble's move finish before positions are read.
        settle();
        View bubble = findText(content, "No messages here yet");
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // The clear band is the content height minus the blurred top and bottom offsets. The
        // bubble is centred in it: with height 1000, top offset 100, bottom offset 200 and a 60 px
        // bubble, clear = 700 and the target top = 100 + 350 - 30 = 420.
        float clear = content.getMeasuredHeight() - content.getBlurTopOffset() - content.blurredViewBottomOffset;
        float targetTop = content.getBlurTopOffset() + clear / 2 - bubble.getMeasuredHeight() / 2f;
        // The check uses top plus translationY within 1 px, so the bubble may reach its target by
        // translation rather than by layout.
        assertEquals(targetTop, bubble.getTop() + bubble.getTranslationY(), 1);
    }

    @Test
    public void adminsTabTakesTheSelectionAndListsOnlyTheAdmins() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long hikers = server.createChannel("Hikers", me);
        server.setParticipant(hikers, server.registerUser("+1 555 0199", "Bob", "Stone"), MessagingServer.MEMBER);
        signIn("+1 555 0100");
        ProfileActivity profile = tapThrough("Hikers", "More", "Info");
        // Two rows, the owner and the member Bob, show that the member list has loaded before the
        // tab is switched.
        waitFor(() -> profile.membersList.getChildCount() == 2);
        TabView members = (TabView) profile.tabs.tabContainer.getChildAt(0);
        TabView admins = (TabView) profile.tabs.tabContainer.getChildAt(1);
        tap("Admins");
        assertEquals(1, profile.tabs.getSelectedTabIndex());
        // The selection index and the scrolling flag are already set before any animation frame
        // runs.
        assertTrue(profile.tabs.scrolling.get());
        run(400);
        assertEquals(1f, admins.selectedProgress, 0);
        assertEquals(0f, members.selectedProgress, 0);
        // After the switch, the list reloads with only the admin, which is the owner row.
        waitFor(() -> profile.membersList.getChildCount() == 1);
        assertTrue(((TextView) profile.membersList.getChildAt(0)).getText().toString().endsWith("owner"));
    }

    /**
     * Builds an event in the view's own coordinates with equal down and event times and no meta
     * state, and sends it straight to the view, bypassing the window's hit-testing.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colorGridTouchPicksTheCellColourAndOutlinesIt() {
        ColorController screen = openSettings("Accent colour");
        ColorGridView grid = screen.gridView;
        // The grid is 12 columns by 10 rows inside its padding. For example, 600 px of content
        // width gives cellWidth = 50, so column 3 starts at padding + 150.
        float cellWidth = (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 12f;
        float cellHeight = (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 10f;
        float left = grid.getPaddingLeft() + cellWidth * 3;
        // Vertically, this is the middle of row 7, since 7.5 cells down the content area is that
        // row's centre.
        float middle = grid.getPaddingTop() + cellHeight * 7.5f;
        touch(grid, MotionEvent.ACTION_DOWN, left + cellWidth / 2, middle);
        // The UP event lands outside the grid, at twice its width; the assertions require the cell
        // picked on DOWN to stand.
        touch(grid, MotionEvent.ACTION_UP, grid.getWidth() * 2f, middle);
        Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            grid.draw(new Canvas(bitmap));
        }
        // The swatch takes exactly the colour drawn at the touched cell's centre.
        assertEquals(bitmap.getPixel((int) (left + cellWidth / 2), (int) middle), ((ColorDrawable) screen.swatchView.getBackground()).getColor());
        // The touched cell's left edge is drawn white, marking it as the selected cell.
        assertEquals("outlined", 0xFFFFFFFF, bitmap.getPixel((int) left, (int) middle));
    }

    @Test
    public void cameraModeButtonSwapsItsIconToTheCutoutAndTheSwitchNudgesTheHint() {
        ChatMediaTest.chatWith(this, "Look");
        CameraModesScreen screen = tapThrough("More", "Camera");
        CameraModeView hdr = screen.buttons[2];
        // Button 0 shows the cutout at first; after the click, only button 2 must.
        assertTrue(screen.buttons[0].showCutout);
        // The bitmap is kept so the later identity check can prove the icon was replaced by a new
        // bitmap.
        android.graphics.Bitmap before = ((BitmapDrawable) hdr.imageView.getDrawable()).getBitmap();
        hdr.imageView.performClick();
        assertTrue(hdr.animator != null);
        // Idling runs the swap animation to its end: the mode becomes 2, the animator is cleared
        // and the scale returns to 1.
        idle();
        assertEquals(2, screen.currentMode);
        assertTrue(hdr.showCutout);
        assertFalse(screen.buttons[0].showCutout);
        assertEquals(null, hdr.animator);
        assertEquals(1f, hdr.imageView.getScaleX(), 0);
        assertTrue(before != ((BitmapDrawable) hdr.imageView.getDrawable()).getBitmap());

        View hint = BaseScreen.getFloatingView(screen);
        assertEquals(0f, hint.getAlpha(), 0);
        tap("Show hint");
        // The first tap moves the hint up 6dp at once and fades it in over 300 ms; the second
        // moves it down 6dp and fades it out, leaving the toggle inactive.
        assertEquals(-AndroidUtilities.dp(6), hint.getTranslationY(), 0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1f, hint.getAlpha(), 0);
        tap("Show hint");
        assertEquals(AndroidUtilities.dp(6), hint.getTranslationY(), 0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0f, hint.getAlpha(), 0);
        assertFalse(screen.toggle.isActive());
        tapBack(screen);
        // Reopening the screen still puts the cutout on button 2, so the mode is kept.
        assertTrue(this.<CameraModesScreen>tapThrough("More", "Camera").buttons[2].showCutout);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewShowsTheAttachedImage() {
        // The attached PNG is 8 pixels wide, and the decoded drawable's width is checked against
        // that value.
        ChatActivity chat = ChatMediaTest.chatWithFiles(this, new String[]{"Look.png"}, new byte[][]{ChatMediaTest.png(8)});
        HostImpl screen = tapThrough("Look.png", "View");
        waitFor(() -> screen.shownItem != null);
        // The viewer shows the file stored on the first chat message, under its original name.
        assertEquals(chat.messages.get(0).message.attachPath, screen.shownItem.path);
        assertEquals("Look.png", new File(screen.shownItem.path).getName());
        assertEquals(8, ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void removedStickerSetRowGoesAndTheRowsBelowSlideUp() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        for (String title : new String[]{"A", "B", "C", "D"}) {
            server.createStickerSet(title, title, 1);
        }
        View list = openSettings("Featured stickers").getFragmentView();
        for (int i = 0; i < 4; i++) {
            // Each pass waits for an Add button, taps it, then waits until that same button reads
            // Remove. This way the next findText reaches a row that is not yet installed, and all
            // four sets end up installed in order.
            waitFor(() -> findText(list, "Add") != null);
            TextView add = findText(list, "Add");
            add.performClick();
            waitFor(() -> "Remove".contentEquals(add.getText()));
        }
        tapBack(top());
        ReorderScreen screen = tapThrough("My sticker sets", "B", "Remove");
        waitFor(() -> !server.installedStickerSetsOf(me).contains("B"));
        // 300 ms lets the removed row hide and the rows below finish sliding.
        run(300);
        assertEquals(View.GONE, screen.backgroundView.getChildAt(1).getVisibility());
        assertEquals(0f, screen.backgroundView.getChildAt(2).getTranslationY(), 0);
        // C, formerly the third row, sits one 48dp row below the top with no translation left; the
        // server list keeps A, C and D in order.
        assertEquals(AndroidUtilities.dp(48), screen.backgroundView.getChildAt(2).getTop());
        assertEquals(List.of("A", "C", "D"), server.installedStickerSetsOf(me));
    }
}
