/*
 * Runs end-to-end chat flows against the fake messaging server from NetTestBase: mention
 * suggestions, opening a chat, replying from notifications and searching within a chat. Each test
 * sets up users, chats and messages on the server and signs in. It then drives screens or managers
 * and polls with waitFor until server state, local storage or notification posts catch up, since
 * that work finishes asynchronously. Channel peers are passed to the server as negated ids.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import java.util.ArrayList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.tgnet.MessagingServer;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.ui.ChatActivity;

public class MessagesJobsTest extends NetTestBase {

    @Test
    public void mentionInAChannelsFieldSuggestsMatchingMembers() {
        // Of the four participants added below, three have names starting with "Al", one of them
        // kicked, and the fourth matches neither query.
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, server.registerUser("+1 555 0101", "Alice", "Ray"), MessagingServer.MEMBER);
        server.setParticipant(channel, server.registerUser("+1 555 0102", "Alan", ""), MessagingServer.ADMIN);
        server.setParticipant(channel, server.registerUser("+1 555 0103", "Albert", ""), MessagingServer.KICKED);
        server.setParticipant(channel, server.registerUser("+1 555 0104", "Bob", ""), MessagingServer.MEMBER);
        signIn("+1 555 0100");
        ChatActivity chat = tapThrough("Club");

        // "@al" replaces the earlier "@b" query, so that suggestion must be gone. waitFor lets the
        // "@al" results arrive before the absence checks run.
        chat.messageField.setText("@b");
        chat.messageField.setText("@al");
        waitFor(() -> findText(chat.getFragmentView(), "@Alan") != null);
        settle();
        assertNotNull(findText(chat.getFragmentView(), "@Alice Ray"));
        assertNull(findText(chat.getFragmentView(), "@Albert"));
        assertNull(findText(chat.getFragmentView(), "@Bob"));
        // Choosing a suggestion writes the mention, plus a trailing space, into the field and
        // closes the list.
        tap("@Alice Ray");
        assertEquals("@Alice Ray ", chat.messageField.getText().toString());
        settle();
        assertNull("the suggestions went", findText(chat.getFragmentView(), "@Alice Ray"));
    }

    @Test
    public void openingAChatSavesItsHistoryAndReadsIt() {
        // signInWithChat leaves a chat holding the given messages. Its id and the id of the last
        // message are read back for the checks.
        long bob = PostedRunnablesTest.signInWithChat(this, "two", "three");
        long me = UserConfig.getInstance(0).clientUserId;
        int last = server.lastMessageOf(me, bob).id;
        MessagesStorage storage = MessagesStorage.getInstance(0);
        tapThrough("Bob Stone");
        // Waits until the server's read mark reaches the last message and storage has no pending
        // tasks, so the saved history is complete.
        waitFor(() -> server.readMaxIdOf(me, bob) == last && storage.getPendingTasks().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Stored messages come back newest first, and opening the chat marked all of them read.
        assertEquals(List.of("three", "two", "Hi there"), storage.getMessages(bob, 5).stream().map(message -> message.message).toList());
        assertEquals(0, storage.getDialog(bob).unread_count);
        assertEquals(last, storage.getDialog(bob).read_inbox_max_id);
    }

    @Test
    public void replyFromTheNotificationsOfUnreadChatsIsSent() throws Exception {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long club = server.createChannel("Club", bob);
        server.setParticipant(club, me, MessagingServer.MEMBER);
        int incoming = server.postMessage(bob, me, "Hi there");
        server.postMessage(bob, -club, "Welcome");
        signIn("+1 555 0100");
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // One notification for the private chat and one for the channel.
        waitFor(() -> shadowOf(manager).size() == 2);
        ApplicationLoaderImpl.applicationContext = new ContextWrapper(activity.getApplication()); // the app's process was ended meanwhile
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            Notification.Action reply = notification.actions[0];
            Intent intent = new Intent();
            Bundle results = new Bundle();
            // Builds the reply intent the way the system would: the typed text goes under the
            // remote input's result key, then the first action's PendingIntent is sent.
            results.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "Sure!");
            RemoteInput.addResultsToIntent(reply.getRemoteInputs(), intent, results);
            reply.actionIntent.send(activity, 0, intent);
        }

        // Both replies reach the server. Replying also moves the private chat's read mark past the
        // incoming message.
        waitFor(() -> server.textsOf(me, bob).size() == 2 && server.textsOf(me, -club).size() == 2 && server.readMaxIdOf(me, bob) > incoming);
        assertEquals(List.of("Hi there", "Sure!"), server.textsOf(me, bob));
        assertEquals(List.of("Welcome", "Sure!"), server.textsOf(me, -club));
        MessagesStorage storage = MessagesStorage.getInstance(0);
        waitFor(() -> !storage.getMessages(bob, 5).isEmpty() && storage.getPendingTasks().isEmpty());
        // The stored reply points at the message it answered.
        assertEquals(incoming, storage.getMessages(bob, 5).get(0).reply_to_msg_id);
    }

    @Test
    public void searchMessagesInChat() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "");
        server.postMessage(bob, me, "hello there");
        server.postMessage(me, bob, "hello back");
        server.postMessage(bob, me, "bye");
        server.postMessage(bob, me, "Hello again");
        // Collects the arguments of each chatSearchResultsAvailable post, one entry per finished
        // search.
        List<Object[]> posts = observe(NotificationCenter.chatSearchResultsAvailable);
        ChatManager chats = ChatManager.getInstance(0);

        // The case-insensitive query matches three messages. Only two are loaded, newest first,
        // and the end is not reached.
        chats.searchMessages("hello", bob, 7, 0, 2, 0, false, null, null, false);
        waitFor(() -> posts.size() == 1);
        assertEquals(3, chats.searchCounts[1]);
        assertFalse(chats.searchEndReached[1]);
        assertEquals(2, chats.searchResultMessages.size());
        assertEquals("Hello again", chats.searchResultMessages.get(0).message);
        assertFalse(chats.searchEndReached[0]);

        // An empty query comes back with the SEARCH_QUERY_EMPTY error as the fourth post argument.
        // It also marks the end as reached and clears both the count and the results.
        chats.searchMessages("", bob, 8, 0, 2, 0, false, null, null, false);
        waitFor(() -> posts.size() == 2);
        assertEquals("SEARCH_QUERY_EMPTY", ((TLRPC$TL_error) posts.get(1)[3]).text);
        assertTrue(chats.searchEndReached[1]);
        assertEquals(0, chats.searchCounts[1]);
        assertTrue(chats.searchResultMessages.isEmpty());
    }
}
