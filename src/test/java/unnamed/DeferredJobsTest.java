package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        tapThrough("Bob Stone");
        waitFor(() -> storage.getMessages(bob, 5).size() == 2);
        AccountInstance.getInstance(0).storageQueue.postRunnable(() -> storage.createPendingTask("deleteHistory " + bob + " false"));

        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> server.textsOf(me, bob).isEmpty() && storage.getPendingTasks().isEmpty());
        assertEquals(List.of("Hi there", "two"), server.textsOf(bob, me));
        assertTrue(storage.getMessages(bob, 5).isEmpty());
        assertNull(storage.getDialog(bob));
    }
}
