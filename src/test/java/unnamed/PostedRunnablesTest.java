/*
 * Exercises screens whose results come from main-looper tasks or from background answers of the
 * server replacement: a call timer, a chat's loading banner, the contacts list, the pending-tasks
 * log, and the order of the dialogs after sending. Each test registers users and messages on the
 * server first, then signs in and moves between screens by tapping visible texts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.AsyncListScreen;
import org.telegram.ui.TimerScreen;
import org.telegram.ui.LogScreen;

@RunWith(RobolectricTestRunner.class)
public class PostedRunnablesTest extends ScreenTest {

    /** Ann signs in and sees her chat of Bob Stone's "Hi there" and texts; gives Bob's id. */
    static long signInWithChat(NetTestBase test, String... texts) {
        // Takes the test as a parameter so that PostedCasesTest can reuse this setup; Bob's
        // messages are posted before the sign-in.
        long me = test.server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = test.server.registerUser("+1 555 0199", "Bob", "Stone");
        test.server.postMessage(bob, me, "Hi there");
        for (String text : texts) {
            test.server.postMessage(bob, me, text);
        }
        test.signIn("+1 555 0100");
        // Returns only once the dialogs list shows Bob's row, so callers can tap it straight away.
        waitFor(() -> findText(test.top().getFragmentView(), "Bob Stone") != null);
        return bob;
    }

    @Test
    public void callTimerTicksOncePerSecondUntilClosed() {
        signInWithChat(this);
        TimerScreen timer = tapThrough("Bob Stone", "More", "Call");
        // Two seconds of looper time read as 0:02; after Back the same span leaves that text
        // unchanged, so the ticking stops once the screen closes.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0:02", timer.timerView.getText().toString());
        tap("Back");
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0:02", timer.timerView.getText().toString());
    }

    @Test
    public void chatShowsTheUpdatingBannerWhileItsHistoryLoadsThenItsLastMessage() {
        String[] texts = new String[30];
        // Fills the texts with "0" to "29", so together with "Hi there" the chat should reach 31
        // items.
        Arrays.setAll(texts, String::valueOf);
        signInWithChat(this, texts);
        ChatActivity chat;
        // The banner checks run inside a block synchronized on the server, before the history load
        // is awaited.
        synchronized (server) {
            chat = tapThrough("Bob Stone");
            assertEquals(View.VISIBLE, chat.bannerView.getVisibility());
            assertEquals("Updating…", chat.bannerView.getText().toString());
        }
        waitFor(() -> chat.adapter.getCount() == 31);
        idle();
        assertEquals(View.GONE, chat.bannerView.getVisibility());
        waitFor(() -> findText(chat.listView, "Hi there") != null);
    }

    @Test
    public void contactsListLoadsTheContactsOrShowsNoneAndOpensTheChat() {
        signInWithChat(this);
        AsyncListScreen screen = tapThrough("More", "Contacts");
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        tapThrough("Back", "Bob Stone", "More", "Add contact", "Done", "Back");
        // settle gives the background work of adding the contact time to finish before the list is
        // reopened.
        settle();
        screen = tapThrough("More", "Contacts");
        assertEquals(View.GONE, screen.progressView.getVisibility());
        assertNotNull(findText(screen.listView, "Bob Stone"));
        tap("Bob Stone");
        assertTrue(top() instanceof ChatActivity);
    }

    @Test
    public void pendingTasksListsTheTasksWhoseRequestIsUnanswered() {
        long bob = signInWithChat(this);
        // The whole flow runs while holding the server's monitor, and the deleteHistory task is
        // expected to still be listed as pending.
        synchronized (server) {
            tapThrough("Bob Stone", "More", "Clear history", "Apply", "Back", "More", "Settings");
            settle();
            LogScreen screen = tapThrough("Pending tasks");
            waitFor(() -> screen.progressView.getVisibility() == View.GONE);
            assertNotNull(findText(screen.listView, "deleteHistory " + bob + " true"));
            assertNotNull(findText(screen.getActionBar(), "Entries: 1"));
        }
    }

    @Test
    public void sentMessageShowsInTheChatAndPutsItFirstInTheList() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        server.postMessage(bob, me, "Hi there");
        // Cat's message is posted after Bob's, so Cat Hill is expected at the top before Ann sends
        // anything.
        server.postMessage(server.registerUser("+1 555 0198", "Cat", "Hill"), me, "Hello");
        signIn("+1 555 0100");
        DialogsScreen list = (DialogsScreen) top();
        waitFor(() -> list.listView.getCount() == 2);
        assertNotNull(findText(list.listView.getChildAt(0), "Cat Hill"));
        ChatActivity chat = tapThrough("Bob Stone");
        chat.messageField.setText("See you");
        tap("Send");
        waitFor(() -> findText(chat.listView, "See you") != null);
        assertEquals(List.of("Hi there", "See you"), server.textsOf(me, bob));
        tap("Back");
        // Sending to Bob is expected to move his row back to the top and to have stored an
        // updatesState preference by then.
        waitFor(() -> findText(list.listView.getChildAt(0), "Bob Stone") != null);
        assertNotNull(MessagesController.getPreferences(0).getString("updatesState", null));
    }
}
