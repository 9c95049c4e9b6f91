/*
 * Opens a chat whose two messages load behind a progress dialog. It then resets the server and
 * opens the chat again, expecting a Connecting banner that later hides, the dialog to close, and
 * the action bar to show the ErrorOccurred string.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ChatActivity;

public class ChatLoadTest extends NetTestBase {

    @Test
    public void chatLoadsMessagesBehindProgressAndShowsAnError() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        // Bob's last name is empty, so his chat is found by the title "Bob" alone.
        long bob = server.registerUser("+1 555 0199", "Bob", "");
        server.postMessage(bob, me, "hello there");
        server.postMessage(bob, me, "bye");
        signIn("+1 555 0100");
        ChatActivity chat = tapThrough("Bob");
        waitFor(() -> chat.adapter.getCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server refuses the history once the session is gone.
        tap("Back");
        server.reset();
        ChatActivity again = tapThrough("Bob");
        // The banner is first expected to read "Connecting…" and then to become GONE once the
        // failed load ends.
        waitFor(() -> "Connecting…".contentEquals(again.bannerView.getText()));
        waitFor(() -> again.bannerView.getVisibility() == View.GONE);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(again.getActionBar(), activity.getString(it.owlgram.android.R.string.ErrorOccurred)));
    }
}
