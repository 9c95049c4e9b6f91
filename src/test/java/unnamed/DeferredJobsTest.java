/*
 * Checks work that finishes later than the call that starts it. History deletion is replayed from
 * stored pending tasks after a restart. An object cache takes values stored before the object was
 * registered. Channel participants are loaded in pages until every page has arrived. Most
 * assertions wait on a condition because the results come from background or posted work.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import java.util.ArrayList;
import java.util.HashMap;
import org.telegram.tgnet.MessagingServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.telegram.tgnet.TLRPC$TL_channelParticipant;
import org.telegram.ui.LaunchActivity;

public class DeferredJobsTest extends NetTestBase {

    @Test
    public void unansweredHistoryDeletionIsRedoneOnNextStart() {
        long bob = PostedRunnablesTest.signInWithChat(this, "two");
        long me = UserConfig.getInstance(0).clientUserId;
        MessagesStorage storage = MessagesStorage.getInstance(0);
        // The activity is rebuilt while the server object's monitor is held, so the deletion is
        // still queued as a pending task when the app restarts. The restarted app must then send
        // it again.
        synchronized (server) {
            tapThrough("Bob Stone", "More", "Clear history", "Apply");
            waitFor(() -> storage.getPendingTasks().size() == 1);
            activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        }
        waitFor(() -> server.textsOf(me, bob).isEmpty() && storage.getPendingTasks().isEmpty());
        // Only Ann's copy is cleared; Bob's side keeps both messages in order.
        assertEquals(List.of("Hi there", "two"), server.textsOf(bob, me));
    }

    @Test
    public void cachedObjectTakesAValueThatCameFirst() {
        ObjectCache cache = ObjectCache.getInstance(0);
        CachedObject object = new CachedObject(7);
        CachedObject secret = new CachedObject(7);

        // Values are set before any object is registered, in this case 100 for the non-secret
        // "file" key and 0 for "none".
        cache.setValue("file", false, 0, 100);
        cache.setValue("none", false, 0, 0);
        cache.put("file", false, object);
        // The same key with the secret flag is a separate slot, so secret gets nothing from the
        // non-secret value.
        cache.put("file", true, secret);
        waitFor(() -> object.value == 100);
        // A later value for the secret slot carries both a new value and a dialog id, 200 and 9.
        // The non-secret object keeps 100 and its own dialog id 7.
        cache.setValue("file", true, 9, 200);
        waitFor(() -> secret.value == 200);
        assertEquals(9, secret.dialogId);
        assertEquals(100, object.value);
        assertEquals(7, object.dialogId);
        // "none" was set to 0 and never claimed, and the test asserts that no pending entry for it
        // remains.
        assertFalse(cache.pendingValues.containsKey("none"));
        // objects.get("file") returns the non-secret registration, not the secret one.
        assertSame(object, cache.objects.get("file"));
    }

    @Test
    public void loadChannelMembersPageByPage() {
        long me = signIn("+1 555 0100");
        long channel = server.createChannel("Club", me);
        long ann = server.registerUser("+1 555 0101", "Ann", "");
        server.setParticipant(channel, ann, MessagingServer.MEMBER);
        server.setParticipant(channel, server.registerUser("+1 555 0102", "Ben", ""), MessagingServer.KICKED);
        server.setParticipant(channel, server.registerUser("+1 555 0103", "Cat", ""), MessagingServer.ADMIN);
        server.setParticipant(channel, server.registerUser("+1 555 0104", "Dan", ""), MessagingServer.MEMBER);
        List<Object[]> posts = observe(NotificationCenter.chatParticipantsLoaded);
        ArrayList<TLRPC$TL_channelParticipant> members = new ArrayList<>();
        ArrayList<TLRPC$TL_channelParticipant> none = new ArrayList<>();

        // With a page size of 2, four participants are expected, so the loader must request
        // further pages past the first.
        DataLoader.getInstance(0).loadParticipants(channel, 0, 2, new HashMap<>(), members);
        // channel + 1 was never created, yet this call also posts chatParticipantsLoaded, which is
        // why two posts are awaited.
        DataLoader.getInstance(0).loadParticipants(channel + 1, 0, 2, new HashMap<>(), none);
        waitFor(() -> posts.size() == 2);
        assertEquals(4, members.size());
        assertEquals(ann, members.get(1).user_id);
        assertEquals("Dan", MessagesController.getInstance(0).getUser(members.get(3).user_id).first_name);
        assertTrue(none.isEmpty());
    }
}
