package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.telegram.messenger.WearReplyReceiver;
import org.telegram.tgnet.MessagingServer;
import org.telegram.tgnet.TLRPC$TL_error;

public class MessagesJobsTest extends NetTestBase {

    private static List<Object[]> observe(int event) {
        List<Object[]> posts = new ArrayList<>();
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> posts.add(args), event);
        return posts;
    }

    @Test
    public void searchMessagesInChat() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "");
        server.postMessage(bob, me, "hello there");
        server.postMessage(me, bob, "hello back");
        server.postMessage(bob, me, "bye");
        server.postMessage(bob, me, "Hello again");
        List<Object[]> posts = observe(NotificationCenter.chatSearchResultsAvailable);
        ChatManager chats = ChatManager.getInstance(0);

        chats.searchMessages("hello", bob, 7, 0, 2, 0, false, null, null, false);
        waitFor(() -> posts.size() == 1);
        assertEquals(3, chats.searchCounts[1]);
        assertFalse(chats.searchEndReached[1]);
        assertEquals(2, chats.searchResultMessages.size());
        assertEquals("Hello again", chats.searchResultMessages.get(0).message);
        assertFalse(chats.searchEndReached[0]);

        chats.searchMessages("", bob, 8, 0, 2, 0, false, null, null, false);
        waitFor(() -> posts.size() == 2);
        assertEquals("SEARCH_QUERY_EMPTY", ((TLRPC$TL_error) posts.get(1)[3]).text);
        assertTrue(chats.searchEndReached[1]);
        assertEquals(0, chats.searchCounts[1]);
        assertTrue(chats.searchResultMessages.isEmpty());
    }

    @Test
    public void mentionSuggestionsListMatchingMembers() {
        long me = signIn("+1 555 0100");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, server.registerUser("+1 555 0101", "Alice", "Ray"), MessagingServer.MEMBER);
        server.setParticipant(channel, server.registerUser("+1 555 0102", "Alan", ""), MessagingServer.ADMIN);
        server.setParticipant(channel, server.registerUser("+1 555 0103", "Albert", ""), MessagingServer.KICKED);
        server.setParticipant(channel, server.registerUser("+1 555 0104", "Bob", ""), MessagingServer.MEMBER);
        ChatInfo chat = new ChatInfo();
        chat.id = channel;
        MentionsSearchHost host = new MentionsSearchHost(activity, 0);

        host.searchUsernames("@b", chat, 0);
        host.searchUsernames("@al", chat, 0);
        waitFor(() -> host.getChildCount() > 0);
        settle();
        assertEquals(2, host.getChildCount());
        assertEquals("@Alice Ray", ((TextView) host.getChildAt(0)).getText().toString());
        assertEquals("@Alan", ((TextView) host.getChildAt(1)).getText().toString());
        assertEquals(1, host.requestCounter);
    }

    @Test
    public void loadDeliverAndSaveMessagesWithReadState() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "");
        server.postMessage(bob, me, "one");
        server.postMessage(bob, me, "two");
        int last = server.postMessage(bob, me, "three");
        List<Object[]> loaded = observe(NotificationCenter.messagesLoaded);
        List<Object[]> dialogs = observe(NotificationCenter.dialogsNeedReload);

        MessagesController.getInstance(0).loadMessages(bob, 2, 0, 1, false);
        waitFor(() -> loaded.size() == 1 && dialogs.size() == 1);
        assertEquals(bob, loaded.get(0)[0]);
        assertEquals(3, loaded.get(0)[1]);
        assertEquals(2, ((ArrayList) loaded.get(0)[2]).size());
        assertEquals(last - 1, loaded.get(0)[4]);
        assertNotNull(MessagesController.getInstance(0).getUser(bob));
        assertEquals(last, MessagesController.getInstance(0).dialogs_dict.get(bob).top_message);
        MessagesStorage storage = MessagesStorage.getInstance(0);
        assertEquals("three", storage.getMessages(bob, 5).get(0).message);
        assertEquals(2, storage.getDialog(bob).unread_count);

        MessagesController.getInstance(0).markDialogAsRead(bob, last);
        waitFor(() -> server.readMaxIdOf(me, bob) == last);
        waitFor(() -> storage.getPendingTasks().isEmpty());
        assertEquals(0, storage.getDialog(bob).unread_count);
        assertEquals(last, storage.getDialog(bob).read_inbox_max_id);
    }

    @Test
    public void replyFromNotificationLandsInChat() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "");
        int incoming = server.postMessage(bob, me, "lunch?");
        mg1 saved = new mg1();
        saved.id = bob;
        saved.a_5 = "Bob";
        ArrayList<Object> users = new ArrayList<>();
        users.add(saved);
        AccountInstance.getInstance(0).storageQueue.postRunnable(() -> MessagesStorage.getInstance(0).putUsersAndChats(users, null));

        Intent intent = new Intent(activity, WearReplyReceiver.class);
        intent.putExtra("dialog_id", bob);
        intent.putExtra("max_id", incoming);
        Bundle results = new Bundle();
        results.putCharSequence(WearReplyReceiver.EXTRA_VOICE_REPLY, "Sure!");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder(WearReplyReceiver.EXTRA_VOICE_REPLY).build()}, intent, results);
        new WearReplyReceiver().onReceive(activity, intent);

        waitFor(() -> server.textsOf(me, bob).size() == 2);
        assertEquals("Sure!", server.textsOf(me, bob).get(1));
        MessagesStorage storage = MessagesStorage.getInstance(0);
        waitFor(() -> !storage.getMessages(bob, 5).isEmpty() && storage.getPendingTasks().isEmpty());
        assertEquals("Sure!", storage.getMessages(bob, 5).get(0).message);
        assertEquals(incoming, storage.getMessages(bob, 5).get(0).reply_to_msg_id);
        assertTrue(server.readMaxIdOf(me, bob) >= incoming);
    }

    @Test
    public void replyToUnknownChatSendsNothing() {
        long me = signIn("+1 555 0100");
        long channel = server.createChannel("Club", me);
        Intent intent = new Intent(activity, WearReplyReceiver.class);
        intent.putExtra("dialog_id", -channel);
        Bundle results = new Bundle();
        results.putCharSequence(WearReplyReceiver.EXTRA_VOICE_REPLY, "hi");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder(WearReplyReceiver.EXTRA_VOICE_REPLY).build()}, intent, results);
        new WearReplyReceiver().onReceive(activity, intent);
        settle();
        assertTrue(server.textsOf(me, -channel).isEmpty());
    }
}
