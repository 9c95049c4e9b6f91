/*
 * Forwards a message from one chat to another picked on the chat list. The test checks that the
 * message's menu has no Checkout entry. After the forward, the server must show Carol's chat with
 * the forwarded text after her own and Bob's chat unchanged, and the original chat must still be
 * on top.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ChatActivity;

public class ForwardingCallbackTest extends NetTestBase {

    @Test
    public void messageIsForwardedToTheChatPickedOnTheChatList() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long carol = server.registerUser("+1 555 0198", "Carol", "White");
        server.postMessage(carol, me, "Hey");
        server.postMessage(bob, me, "Hello");
        signIn("+1 555 0100");
        ChatActivity chat = tapThrough("Bob Stone", "Hello");
        assertNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Checkout"));
        tapThrough("Forward", "Carol White");
        // The forward arrives asynchronously, so the test waits for Carol's chat to hold two
        // messages before checking their order.
        waitFor(() -> server.textsOf(carol, me).size() == 2);
        assertEquals(List.of("Hey", "Hello"), server.textsOf(carol, me));
        assertEquals(List.of("Hello"), server.textsOf(bob, me));
        // Forwarding does not leave the chat the message was taken from.
        assertSame(chat, top());
    }
}
