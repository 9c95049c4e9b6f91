package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ChatScreen;

public class ChatLoadTest extends NetTestBase {

    @Test
    public void chatScreenLoadsMessagesBehindProgressAndShowsAnError() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "");
        server.postMessage(bob, me, "hello there");
        server.postMessage(bob, me, "bye");
        ChatScreen screen = new ChatScreen(bob);
        activity.actionBarLayout.presentFragment(screen);
        waitFor(() -> screen.adapter.getCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ChatScreen missing = new ChatScreen(-424242);
        activity.actionBarLayout.presentFragment(missing);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(missing.getActionBar(), activity.getString(it.owlgram.android.R.string.ErrorOccurred)));
    }
}
