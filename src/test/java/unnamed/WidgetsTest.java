/*
 * Robolectric tests of single widgets on screens opened through the shared test base: the passport
 * form, the reply card divider, the photo grid columns, the attach panel and the unread counter
 * with its popup and chart. Some taps use the local tap(View), which sends a down/up pair through
 * the window's decor view at the view's centre. Because the pair goes through the decor view,
 * overlays and parents hit-test it as a finger touch would, unlike a direct performClick. The
 * passport test also checks an error path after server.reset() ends the session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.LayoutHost;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.ReplyScreen;
import org.telegram.ui.PhotoSendFragment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends ScreenTest {

    /**
     * Finds the view's centre in window coordinates; for example, a 80x40 view at (100, 200) gives
     * (140, 220). It dispatches DOWN, then UP 50 ms later, to the decor view, then idles so the
     * posted click and focus work runs.
     */
    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void passportOptionOpensItsFormWhichIsCoveredWhileSavingThenListsTheValueOrShowsItsError() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        ClickHost options = openSettings("Passport");
        // The action button stays disabled until an option is chosen; choosing one closes the
        // options screen.
        assertFalse(options.actionButton.isEnabled());
        PassportScreen screen = tapThrough("address", "Choose");
        assertFalse(isOpen(options));
        EditText[] fields = screen.form.fields;
        assertEquals(View.VISIBLE, screen.form.emptyView.getVisibility());
        // IME "next" on field 4 must move focus to field 5.
        fields[4].onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(fields[5].isFocused());
        fields[0].setText("1 Main St");
        fields[2].setText("Springfield");
        // The save runs while this thread holds the server object's monitor; the checks inside
        // expect the save to be still pending, with the overlay covering the form.
        synchronized (server) {
            fields[6].onEditorAction(EditorInfo.IME_ACTION_DONE);
            idle();
            assertEquals(View.VISIBLE, screen.overlayView.getVisibility());
            // The window-level tap lands on the overlay, so field 3 must not take focus while
            // saving.
            tap(fields[3]);
            assertFalse(fields[3].isFocused());
        }
        waitFor(() -> screen.overlayView.getVisibility() == View.GONE);
        // Street and city are joined as "street, city", both on the server and in the list. The
        // empty view hides, the count reads 1, the first field is cleared and field 3 can take
        // focus again.
        assertEquals("1 Main St, Springfield", server.secureValueOf(me, "address"));
        assertEquals("1 Main St, Springfield", screen.form.listView.getAdapter().getItem(0));
        assertEquals(View.GONE, screen.form.emptyView.getVisibility());
        assertEquals("Entries: 1", screen.form.countView.getText().toString());
        assertEquals("", fields[0].getText().toString());
        tap(fields[3]);
        assertTrue(fields[3].isFocused());

        // A value the server refuses (the session is gone) shows its error and is not listed.
        tapThrough("Back", "Passport");
        server.reset();
        ActionHost email = this.<PassportScreen>tapThrough("email", "Choose").form;
        email.fields[0].setText("ann@example.org");
        email.fields[6].onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The error code replaces the count text, and the refused value is not added to the list.
        waitFor(() -> "AUTH_KEY_UNREGISTERED".contentEquals(email.countView.getText()));
        assertEquals(0, email.listView.getAdapter().getCount());
    }

    @Test
    public void replyCardDividerFollowsTheLaidOutMessage() {
        ChatMediaTest.chatWith(this, "one", "one\ntwo\nthree");
        LayoutHost card = this.<ReplyScreen>tapThrough("one", "Reply").messageCard;
        float oneLine = card.dividerView.getTranslationY();
        // With a one-line message, the divider sits at the content's bottom; three lines must push
        // it lower.
        assertEquals(card.contentView.getBottom(), oneLine, 0);
        tapBack(top());
        card = this.<ReplyScreen>tapThrough("one\ntwo\nthree", "Reply").messageCard;
        assertTrue(card.dividerView.getTranslationY() > oneLine);
    }

    @Test
    public void photoGridSetsItsColumnsOnFirstLayoutAndThenShowsThePhotos() {
        ChatMediaTest.chatWithFiles(this, new String[]{"sunset.png"}, new byte[][]{ChatMediaTest.png(8)});
        LayoutContainer grid = this.<PhotoSendFragment>tapThrough("More", "Photo").photosView;
        idle();
        // The column count is the grid width divided by 96dp, rounded down by integer division.
        // For example, 1000 px with dp(96) = 288 gives 3 columns.
        assertEquals(grid.getWidth() / AndroidUtilities.dp(96), grid.gridView.getNumColumns());
        assertNotNull(findText(grid.gridView, "sunset.png"));
    }

    @Test
    public void chatAttachPanelShowsOnceAtATime() {
        PostedRunnablesTest.signInWithChat(this);
        ChatActivity chat = tapThrough("Bob Stone", "Show panel");
        // While the panel shows, the show button is disabled. Close re-enables it, and a long
        // click on its parent opens the panel again.
        assertFalse(chat.showButton.isEnabled());
        assertTrue(chat.panel.isShowing());
        tap("Close");
        assertTrue(chat.showButton.isEnabled());
        ((View) chat.showButton.getParent()).performLongClick();
        assertTrue(chat.panel.isShowing());
    }

    @Test
    public void unreadShowsTheChatsUnreadTotalUntilMarkedRead() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long hikers = server.createChannel("Hikers", bob);
        server.setParticipant(hikers, me, MessagingServer.MEMBER);
        // Two direct messages from Bob and one in the channel give the expected total of 3 unread.
        server.postMessage(bob, me, "Hi");
        int there = server.postMessage(bob, me, "there");
        int trail = server.postMessage(bob, -hikers, "Trail at 9");
        signIn("+1 555 0100");
        // Both dialogs, Bob's chat and Hikers, must be listed before the unread screen opens.
        waitFor(() -> ((DialogsScreen) top()).listView.getCount() == 2);
        PopupOwner screen = tapThrough("More", "Unread");
        assertEquals("Unread: 3", screen.counterView.getText().toString());
        tap("More");
        assertTrue(screen.isPopupShowing());
        screen.popupWindow.dismiss();
        assertFalse(screen.isPopupShowing());
        // Dismissing the popup must leave the counter unchanged.
        assertEquals("Unread: 3", screen.counterView.getText().toString());

        // Waits for the chart's first bar to animate above zero, so the later drop to zero shows
        // the mark-read effect.
        waitFor(() -> screen.chartView.items.get(0).animatedValue > 0);
        tap("More");
        find(screen.popupWindow.getContentView(), "Mark all as read").performClick();
        assertFalse(screen.isPopupShowing());
        assertEquals("Unread: 0", screen.counterView.getText().toString());
        // Marking all read must advance the server's read position to the last message of each
        // chat.
        waitFor(() -> server.readMaxIdOf(me, bob) == there && server.readMaxIdOf(me, -hikers) == trail);
        waitFor(() -> screen.chartView.items.get(0).animatedValue == 0);
        // Tapping the chart must open Bob's chat, shown by his name in the action bar.
        tap(screen.chartView);
        assertTrue(findText(top().getActionBar(), "Bob Stone") != null);
    }
}
