package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ChatActivity;

public class PostedCasesTest extends ScreenTest {

    @Test
    public void chatWhoseHistoryFailsTriesAgainUnderConnectingThenShowsTheError() {
        PostedRunnablesTest.signInWithChat(this);
        server.reset();
        ChatActivity chat = tapThrough("Bob Stone");
        waitFor(() -> "Connecting…".contentEquals(chat.bannerView.getText()));
        waitFor(() -> chat.bannerView.getVisibility() == View.GONE);
        assertNotNull(findText(chat.getActionBar(), "An error occurred"));
    }

    @Test
    public void sendButtonSpringsBackAfterItsPress() {
        PostedRunnablesTest.signInWithChat(this);
        ChatActivity chat = tapThrough("Bob Stone");
        View send = findText(chat.getFragmentView(), "Send");
        chat.messageField.setText("See you");
        tap("Send");
        assertEquals(0.9f, send.getScaleX(), 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1f, send.getScaleX(), 0);
    }
}
