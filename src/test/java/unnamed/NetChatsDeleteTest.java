package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CheckBox;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ActionBar.ActionBarHost;

public class NetChatsDeleteTest extends NetTestBase {

    private ActionBarHost openMessages(long channel, int rows) {
        Bundle args = new Bundle();
        args.putLong("chat_id", channel);
        ActionBarHost screen = new ActionBarHost(args);
        activity.actionBarLayout.presentFragment(screen);
        waitFor(() -> screen.loadCount > 0 && screen.messagesList.getChildCount() == rows);
        return screen;
    }

    /** Selects the rows, taps Delete and waits for the question that follows the member check. */
    private static AlertDialog askDelete(ActionBarHost screen, int... rows) {
        for (int row : rows) {
            screen.messagesList.getChildAt(row).performClick();
        }
        AlertDialog progress = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        findText(screen.getActionBar(), "Delete").performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != progress && !(ShadowAlertDialog.getLatestAlertDialog() instanceof Provider));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void memberMessagesDeletedAndMemberBanned() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, bob, MessagingServer.MEMBER);
        server.postMessage(bob, -channel, "spam 1");
        server.postMessage(bob, -channel, "spam 2");
        server.postMessage(me, -channel, "rules");
        ActionBarHost screen = openMessages(channel, 3);
        AlertDialog ask = askDelete(screen, 1, 2);
        ((CheckBox) findText(ask.getWindow().getDecorView(), "Ban Bob")).setChecked(true);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.messagesList.getChildCount() == 1);
        assertEquals(Arrays.asList("rules"), server.textsOf(me, -channel));
        waitFor(() -> server.roleOf(channel, bob) == MessagingServer.KICKED);
        assertEquals(0, screen.selected.size());
    }

    @Test
    public void banOfferedOnlyForPlainMembersAndRefusalsShown() {
        long me = signIn("+1 555 0100");
        long ann = server.registerUser("+1 555 0198", "Ann", "Lee");
        long carol = server.registerUser("+1 555 0197", "Carol", "White");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, ann, MessagingServer.ADMIN);
        server.postMessage(ann, -channel, "from admin");
        server.postMessage(carol, -channel, "from outsider");
        ActionBarHost screen = openMessages(channel, 2);
        AlertDialog ask = askDelete(screen, 1);
        assertNull(findText(ask.getWindow().getDecorView(), "Ban Ann"));
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        screen.messagesList.getChildAt(1).performClick();

        ask = askDelete(screen, 0);
        ((CheckBox) findText(ask.getWindow().getDecorView(), "Ban Carol")).setChecked(true);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "USER_NOT_PARTICIPANT".contentEquals(screen.statusView.getText()));
        assertEquals(Arrays.asList("from admin"), server.textsOf(me, -channel));
    }
}
