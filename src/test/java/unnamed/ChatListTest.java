/*
 * Builds a direct chat and a channel from Bob for the signed-in Ann, checks that the chat list
 * shows both with the channel first and no empty view, then opens each chat to its single message
 * and finally opens the channel info as a ProfileActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.ProfileActivity;

public class ChatListTest extends NetTestBase {

    @Test
    public void chatsAreListedAndOpenWithTheirMessages() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        // The channel is created by Bob, and Ann is then added as a member so that it appears in
        // her list.
        long hikers = server.createChannel("Hikers", bob);
        server.setParticipant(hikers, me, MessagingServer.MEMBER);
        server.postMessage(bob, me, "Hi there");
        // The negated channel id addresses the post to the channel, while the earlier post
        // addressed to me is a direct message.
        server.postMessage(bob, -hikers, "Trail at 9");
        signIn("+1 555 0100");
        DialogsScreen list = (DialogsScreen) top();
        waitFor(() -> list.listView.getCount() == 2);
        assertEquals("Hikers", list.listView.getItemAtPosition(0));
        assertEquals(View.GONE, list.emptyView.getVisibility());

        ChatActivity chat = tapThrough("Bob Stone");
        waitFor(() -> chat.adapter.getCount() == 1);
        assertEquals("Hi there", chat.adapter.getItem(0));
        // Back returns to the list so the channel can be tapped next.
        tap("Back");
        ChatActivity channel = tapThrough("Hikers");
        waitFor(() -> channel.adapter.getCount() == 1);
        assertEquals("Trail at 9", channel.adapter.getItem(0));
        assertTrue(tapThrough("More", "Info") instanceof ProfileActivity);
    }
}
