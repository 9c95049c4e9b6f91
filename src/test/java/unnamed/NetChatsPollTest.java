/*
 * Tests creating polls and quizzes from a chat's Poll entry, and what the chat shows once the
 * server answers. openChat must run first: it leaves the chat, a PollSender, on top.
 * openPollScreen then opens the creation screen from there and fills the question and as many
 * answer fields as answers are given. Results are read from the last message the server holds
 * between the signed-in account and Bob, and from the chat's status line, which shows either the
 * sent question or the server's error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.telegram.tgnet.TLRPC$TL_messageMediaPoll;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.PollCreateFragment;
import org.telegram.ui.PollSender;

public class NetChatsPollTest extends NetTestBase {

    /** Signs in as Ann, who has a chat with Bob, and opens the chat's Poll entry; gives Bob's id. */
    private long openChat() {
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        server.postMessage(bob, server.registerUser("+1 555 0100", "Ann", "Lee"), "Hi");
        signIn("+1 555 0100");
        tapThrough("Bob Stone", "More", "Poll");
        return bob;
    }

    private PollCreateFragment openPollScreen(String button, String question, String... answers) {
        PollCreateFragment screen = tapThrough(button);
        screen.questionField.setText(question);
        for (int i = 0; i < answers.length; i++) {
            screen.answerFields[i].setText(answers[i]);
        }
        return screen;
    }

    @Test
    public void quizIsSentFromTheChat() {
        long bob = openChat();
        PollSender chat = (PollSender) top();
        // The spaces around the question are trimmed and the empty middle answer is dropped, so
        // Paris becomes answer 1 of 2.
        PollCreateFragment screen = openPollScreen("Quiz", " Capital of France? ", "Lyon", "", "Paris");
        // Box 2 belongs to the third field, Paris, marking it as the correct answer.
        screen.correctBoxes[2].performClick();
        screen.solutionField.setText("See https://example.org #geo");
        tapThrough("Create", "OK");
        waitFor(() -> "Capital of France?".contentEquals(chat.statusView.getText()));
        assertSame(chat, top());
        TLRPC$TL_messageMediaPoll poll = server.lastMessageOf(server.userIdOfAccount(0), bob).media;
        assertTrue(poll.poll.quiz);
        assertEquals(2, poll.poll.answers.size());
        assertEquals("Paris", poll.poll.answers.get(1).text);
        assertEquals('1', poll.poll.answers.get(1).option[0]);
        assertEquals(0x10, poll.results.flags);
        assertEquals("hashtag", ((MessageEntity) poll.results.solutionEntities.get(1)).type);
        // The link in the solution starts after the four characters of "See ", hence offset 4; the
        // hashtag is the second entity.
        assertEquals(4, ((MessageEntity) poll.results.solutionEntities.get(0)).offset);
        tap("Back");
        waitFor(() -> findText(top().getFragmentView(), "📊 Capital of France?") != null);
    }

    @Test
    public void pollErrorsKeepTheScreenOrShowTheServerError() {
        long bob = openChat();
        PollSender chat = (PollSender) top();
        PollCreateFragment quiz = openPollScreen("Quiz", "Pick", "A", "B");
        // With no correct answer marked, the first Create only shows the hint and stays; the
        // second Create sends, and the server refuses it.
        tap("Create");
        assertEquals(1f, quiz.hintView.getAlpha(), 0);
        assertSame(quiz, top());
        tapThrough("Create", "OK");
        waitFor(() -> "QUIZ_CORRECT_ANSWERS_EMPTY".contentEquals(chat.statusView.getText()));

        PollCreateFragment poll = openPollScreen("Poll", "Lunch?", "Yes");
        // Back does not leave a filled-in poll screen.
        tap("Back");
        assertSame(poll, top());
        tapThrough("Create", "OK");
        waitFor(() -> "POLL_ANSWERS_INVALID".contentEquals(chat.statusView.getText()));
        // A refusal is shown in the theme's red text colour, and no poll reaches the server.
        assertEquals(Theme.getColor("text_RedRegular"), chat.statusView.getCurrentTextColor());
        assertNull(server.lastMessageOf(server.userIdOfAccount(0), bob).media);
    }
}
