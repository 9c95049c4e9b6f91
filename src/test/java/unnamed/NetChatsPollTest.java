package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.tgnet.TLRPC$TL_messageMediaPoll;
import org.telegram.ui.PollCreateFragment;
import org.telegram.ui.PollSender;

public class NetChatsPollTest extends NetTestBase {

    private PollSender openChat(long dialogId) {
        Bundle args = new Bundle();
        args.putLong("dialog_id", dialogId);
        PollSender chat = new PollSender(args);
        activity.actionBarLayout.presentFragment(chat);
        return chat;
    }

    private PollCreateFragment openPollScreen(PollSender chat, String button, String question, String... answers) {
        findText(chat.getFragmentView(), button).performClick();
        PollCreateFragment screen = (PollCreateFragment) activity.actionBarLayout.getLastFragment();
        screen.questionField.setText(question);
        for (int i = 0; i < answers.length; i++) {
            screen.answerFields[i].setText(answers[i]);
        }
        return screen;
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void quizIsSentFromTheChat() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        PollSender chat = openChat(bob);
        PollCreateFragment screen = openPollScreen(chat, "Quiz", " Capital of France? ", "Lyon", "", "Paris");
        screen.correctBoxes[2].setChecked(true);
        screen.solutionField.setText("See https://example.org #geo");
        findText(screen.getActionBar(), "Create").performClick();
        confirm();
        waitFor(() -> "Capital of France?".contentEquals(chat.statusView.getText()));
        assertSame(chat, activity.actionBarLayout.getLastFragment());
        TLRPC$TL_messageMediaPoll poll = server.lastMessageOf(me, bob).media;
        assertTrue(poll.poll.quiz);
        assertEquals(2, poll.poll.answers.size());
        assertEquals("Paris", poll.poll.answers.get(1).text);
        assertEquals('1', poll.poll.answers.get(1).option[0]);
        assertEquals(0x10, poll.results.flags);
        assertEquals("hashtag", ((MessageEntity) poll.results.solutionEntities.get(1)).type);
        assertEquals(4, ((MessageEntity) poll.results.solutionEntities.get(0)).offset);
    }

    @Test
    public void pollErrorsKeepTheScreenOrShowTheServerError() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        PollSender chat = openChat(bob);
        PollCreateFragment quiz = openPollScreen(chat, "Quiz", "Pick", "A", "B");
        findText(quiz.getActionBar(), "Create").performClick();
        assertEquals(1f, quiz.hintView.getAlpha(), 0);
        assertSame(quiz, activity.actionBarLayout.getLastFragment());
        findText(quiz.getActionBar(), "Create").performClick();
        confirm();
        waitFor(() -> "QUIZ_CORRECT_ANSWERS_EMPTY".contentEquals(chat.statusView.getText()));

        PollCreateFragment poll = openPollScreen(chat, "Poll", "Lunch?", "Yes");
        poll.getActionBar().getBackButton().performClick();
        assertSame(poll, activity.actionBarLayout.getLastFragment());
        findText(poll.getActionBar(), "Create").performClick();
        confirm();
        waitFor(() -> "POLL_ANSWERS_INVALID".contentEquals(chat.statusView.getText()));
        assertNull(server.lastMessageOf(me, bob));
    }
}
