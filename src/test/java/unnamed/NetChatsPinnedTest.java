package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.U4;

/** A chat's pinned message above it, the server's languages in the settings. */
public class NetChatsPinnedTest extends NetTestBase {

    @Test
    public void openingAChatShowsItsNewestPinnedMessage() {
        long bob = PostedRunnablesTest.signInWithChat(this, "old plan", "new plan", "ok");
        long me = UserConfig.getInstance(0).clientUserId;
        ChatActivity chat = tapThrough("Bob Stone");
        waitFor(() -> chat.adapter.getCount() == 4);
        settle();
        assertEquals(View.GONE, chat.pinnedView.getVisibility());

        server.pinMessage(me, bob, server.lastMessageOf(me, bob).id - 1);
        server.pinMessage(me, bob, server.lastMessageOf(me, bob).id - 2);
        ChatActivity again = tapThrough("Back", "Bob Stone");
        waitFor(() -> again.pinnedView.getVisibility() == View.VISIBLE);
        assertEquals("new plan", again.pinnedView.getText().toString());
    }

    @Test
    public void languageRowListsTheServersLanguages() {
        server.addLanguage("en", "English", "en", null);
        server.addLanguage("pt-br", "Portuguese", "pt-BR", "pt");
        U4 screen = openSettings("Language");
        waitFor(() -> screen.listView.getAdapter().getCount() == 2);
        assertEquals(List.of("English", "Portuguese"), List.of(screen.listView.getAdapter().getItem(0), screen.listView.getAdapter().getItem(1)));
        assertEquals("pt", LocaleController.getInstance().findByKey("remote_pt_br").baseCode);

        server.reset();
        server.addLanguage("de", "German", "de", null);
        U4 again = tapThrough("Back", "Language");
        waitFor(() -> again.listView.getAdapter().getCount() == 1);
        assertEquals("German", again.listView.getAdapter().getItem(0));
    }
}
