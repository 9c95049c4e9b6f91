/*
 * UI tests on ScreenTest's fake server and navigation helpers, with the choreographer paused. Each
 * test signs in and moves between screens by tapping visible texts. It then checks visibility,
 * alpha, translation and scale at chosen clock times, and waits for results on the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.ReplyScreen;
import org.telegram.ui.PollSender;

@RunWith(RobolectricTestRunner.class)
public class AnimatedWidgetsTest extends ScreenTest {

    /** Frames follow the clock, so an animation runs only as far as run() advances it. */
    @Before
    public void frameByFrame() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Advances the main looper in 5 ms steps, so ms is rounded up to a multiple of 5. For example
     * run(32) idles at steps 0,5,...,30, which is 7 idles or 35 ms; run(1000) is 200 idles.
     */
    private static void run(long ms) {
        for (long step = 0; step < ms; step += 5) {
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void replyPanelSpringsInWithTheChatsTextsAndItsSendButtonShowsWhileTheInputHoldsText() {
        ChatMediaTest.chatWith(this, "Hi", "Bye");
        ReplyScreen chat = tapThrough("Hi", "Reply");
        // By 1000 ms the spring has settled: the panel is fully opaque, has no offset and is as
        // tall as the chat panel.
        run(1000);
        assertEquals(1f, chat.repliesPanel.getAlpha(), 0f);
        assertEquals(0f, chat.repliesPanel.getTranslationY(), 0f);
        assertEquals(chat.panel.getHeight(), chat.repliesPanel.getHeight());
        // Tapping a chat text puts that text into the input field.
        tap("Bye");
        assertEquals("Bye", chat.inputField.getText().toString());
        // The text is cleared, then new text is set 50 ms later. After another 300 ms the send
        // layout must be showing.
        chat.inputField.setText("");
        run(50);
        chat.inputField.setText("See you");
        run(300);
        assertEquals(View.VISIBLE, chat.sendLayout.getVisibility());
        // Sending empties the input, so the send layout is gone within 300 ms. waitFor then polls
        // until the fake server holds the text in that chat.
        chat.sendButton.button.performClick();
        run(300);
        assertEquals(View.GONE, chat.sendLayout.getVisibility());
        waitFor(() -> server.textsOf(ChatMediaTest.me, ChatMediaTest.bob).contains("See you"));

        // A long click removes a message from the panel. Once both messages are gone, the replies
        // panel hides within 400 ms.
        findText(chat.panel, "Hi").performLongClick();
        assertNull(findText(chat.panel, "Hi"));
        findText(chat.panel, "Bye").performLongClick();
        run(400);
        assertEquals(View.GONE, chat.repliesPanel.getVisibility());
    }

    @Test
    public void tappedAttachButtonShrinksSpringsBackAndOpensItsPollScreen() {
        PostedRunnablesTest.signInWithChat(this);
        PollSender chat = tapThrough("Bob Stone", "More", "Poll");
        View quiz = findText(chat.getFragmentView(), "Quiz");
        quiz.performClick();
        // At 80 ms after the click the button is still shrunk; by 380 ms it is back at exactly 1,
        // and the poll screen's action bar reads the quiz title.
        run(80);
        assertTrue(quiz.getScaleX() < 1f);
        run(300);
        assertEquals(1f, quiz.getScaleX(), 0f);
        assertNotNull(findText(top().getActionBar(), "New quiz"));
    }

    @Test
    public void voiceChatBarKeepsAConnectedSessionAndTheSwappedButtonEndsIt() {
        // Three other users join the call, so the screen later shows Members: 3. The signed-in
        // user is the channel's creator.
        long hikers = server.createChannel("Hikers", server.registerUser("+1 555 0100", "Ann", "Lee"));
        for (int i = 1; i <= 3; i++) {
            server.joinGroupCall(hikers, server.registerUser("+1 555 010" + i, "Member", String.valueOf(i)));
        }
        signIn("+1 555 0100");
        tapThrough("Hikers", "More", "Back");
        // The call bar stays hidden until a voice chat has been opened from this chat.
        assertEquals("no voice chat opened yet", View.GONE, ((ChatActivity) top()).callBar.getVisibility());
        SessionManager screen = tapThrough("More", "Voice chat");
        waitFor(() -> findText(screen.sessionView, "Members: 3") != null);
        assertEquals("Connected", screen.sessionView.stateView.getText().toString());
        // Closing the screen keeps the session view visible while connected.
        tap("Close");
        assertEquals(View.VISIBLE, screen.sessionView.getVisibility());
        assertEquals("Session is on", screen.statusView.getText().toString());
        // The button swap is animated: the old label is still there right after the tap and gone
        // after 300 ms. By then Start session is at full scale and the session view is hidden.
        tap("End session");
        assertNotNull(findText(screen.fabLayout, "End session"));
        assertEquals(View.VISIBLE, screen.sessionView.getVisibility());
        run(300);
        assertNull(findText(screen.fabLayout, "End session"));
        assertEquals(1f, findText(screen.fabLayout, "Start session").getScaleX(), 0f);
        assertEquals(View.GONE, screen.sessionView.getVisibility());
        assertEquals("Session ended", screen.statusView.getText().toString());
        waitFor(() -> "Disconnected".contentEquals(screen.sessionView.stateView.getText()));
        // Ending the session here also ends the call on the server, so the count drops to 0.
        assertEquals("the call ended on the server", "Members: 0", screen.sessionView.countView.getText().toString());
        tap("Start session");
        run(300);
        assertEquals(View.VISIBLE, screen.sessionView.getVisibility());
        waitFor(() -> "Connected".contentEquals(screen.sessionView.stateView.getText()));
        ChatActivity chat = tapThrough("Back");
        assertEquals(View.VISIBLE, chat.callBar.getVisibility());
        // A long click on the call bar hides it at once.
        chat.callBar.performLongClick();
        assertEquals(View.GONE, chat.callBar.getVisibility());

        // When the call is ended from the server, the screen shows Disconnected but still says
        // Session is on, and the chat's call bar is hidden. Closing then hides the session view,
        // because nobody is left.
        server.endGroupCall(hikers);
        SessionManager ended = tapThrough("More", "Voice chat");
        waitFor(() -> "Disconnected".contentEquals(ended.sessionView.stateView.getText()));
        assertEquals("Session is on", ended.statusView.getText().toString());
        // The explicit type argument is needed because tapThrough's generic result has no target
        // type when a field is read straight off it.
        assertEquals("the call no longer runs", View.GONE, this.<ChatActivity>tapThrough("Back").callBar.getVisibility());
        SessionManager reopened = tapThrough("More", "Voice chat");
        waitFor(() -> "Disconnected".contentEquals(reopened.sessionView.stateView.getText()));
        tap("Close");
        assertEquals("disconnected with nobody left", View.GONE, reopened.sessionView.getVisibility());
        assertEquals("Session ended", reopened.statusView.getText().toString());
    }

    @Test
    public void chatSearchShowsMatchingMessagesUntilCleared() {
        PostedRunnablesTest.signInWithChat(this, "Hello", "Help", "World");
        ChatActivity chat = tapThrough("Bob Stone");
        // Waits for the chat's rows to load before search opens, so the search has messages to
        // match.
        waitFor(() -> chat.adapter.getCount() == 4);
        TextEditorHost screen = tapThrough("More", "Search");
        assertTrue(screen.searchField.requestFocus());
        screen.searchField.setText("hel");
        TextEditorHost.SnippetListView list = TextEditorHost.getListView(screen);
        // Typing swaps in the search adapter. After 35 ms of steps only the matches of "hel"
        // remain: Hello and Help, not World.
        waitFor(() -> list.getAdapter() == TextEditorHost.getSearchAdapter(screen));
        run(32);
        assertNull(findText(list, "World"));
        assertNotNull(findText(list, "Hello"));
        tap("Help");
        assertEquals("Help", screen.editText.getText().toString());
        // Closing search restores the full list, so World shows again.
        tap("Close");
        run(32);
        assertNotNull(findText(list, "World"));
        tap("Back");
        assertFalse(isOpen(screen));
    }

    @Test
    public void notesSaveTheDraftOfTheTextBeforeEachEditThenAfterAPauseAndShowItAgain() {
        signIn("+1 555 0100");
        TextHost screen = tapThrough("More", "Notes");
        // Right after the append, the stored draft is the text as it stood before that edit, "a".
        // After a 1000 ms pause the whole "ab" is saved and the counter goes from 1 to 2.
        screen.editText.setText("a");
        screen.editText.append("b");
        assertEquals("a", MessagesController.getPreferences(0).getString("notes_draft", null));
        assertEquals("1", screen.counterView.getText().toString());
        run(1000);
        assertEquals("ab", MessagesController.getPreferences(0).getString("notes_draft", null));
        assertEquals("2", screen.counterView.getText().toString());
        // Reopening Notes shows the saved draft and counter again.
        TextHost again = tapThrough("Back", "More", "Notes");
        assertEquals("ab", again.editText.getText().toString());
        assertEquals("2", again.counterView.getText().toString());
    }
}
