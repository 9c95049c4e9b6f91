/*
 * Tests the Manage messages screen of a channel against the test server. Rows are selected by
 * tapping their text, and Delete asks a question after a member check; the answer decides whether
 * the sender is also banned. openMessages signs in and waits for the expected row count, and
 * askDelete must come after it, since it taps rows on that screen. Each test creates its users,
 * channel and messages on the server before signing in, so the first load already holds them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ActionBar.ActionBarHost;

public class NetChatsDeleteTest extends NetTestBase {

    /** Signs in and opens Manage messages of the channel Club with its messages shown. */
    private ActionBarHost openMessages(int rows) {
        signIn("+1 555 0100");
        ActionBarHost screen = tapThrough("Club", "More", "Manage messages");
        // loadCount > 0 alone could pass on an empty list, so the row count the test posted is
        // awaited too.
        waitFor(() -> screen.loadCount > 0 && screen.messagesList.getChildCount() == rows);
        return screen;
    }

    /** Selects the rows, taps Delete and waits for the question that follows the member check. */
    private void askDelete(String... rows) {
        for (String row : rows) {
            tap(row);
        }
        tap("Delete");
        // Tapping Delete can leave a Provider dialog as the latest one; waiting past it makes the
        // next taps land on the question itself.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof Provider) && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberMessagesDeletedAndMemberBanned() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, bob, MessagingServer.MEMBER);
        // A negative peer id addresses the channel's dialog, here -channel.
        server.postMessage(bob, -channel, "spam 1");
        server.postMessage(bob, -channel, "spam 2");
        server.postMessage(me, -channel, "rules");
        ActionBarHost screen = openMessages(3);
        askDelete("spam 2", "spam 1");
        tap("Ban Bob");
        tap("Delete");
        waitFor(() -> screen.messagesList.getChildCount() == 1);
        assertEquals(Arrays.asList("rules"), server.textsOf(me, -channel));
        waitFor(() -> server.roleOf(channel, bob) == MessagingServer.KICKED);
        assertEquals(0, screen.selected.size());
    }

    @Test
    public void banOfferedOnlyForPlainMembersAndRefusalsShown() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long ann = server.registerUser("+1 555 0198", "Ann", "Ray");
        long carol = server.registerUser("+1 555 0197", "Carol", "White");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, ann, MessagingServer.ADMIN);
        server.postMessage(ann, -channel, "from admin");
        server.postMessage(carol, -channel, "from outsider");
        ActionBarHost screen = openMessages(2);
        askDelete("from admin");
        assertNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ban Ann"));
        tap("Cancel");
        // Tapping the row again clears its selection, so only the outsider's message is deleted
        // next.
        tap("from admin");

        askDelete("from outsider");
        tap("Ban Carol");
        tap("Delete");
        waitFor(() -> "USER_NOT_PARTICIPANT".contentEquals(screen.statusView.getText()));
        // The deletion still went through although the ban was refused: only the admin's message
        // stays.
        assertEquals(Arrays.asList("from admin"), server.textsOf(me, -channel));
    }
}
