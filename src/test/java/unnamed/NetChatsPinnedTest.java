/*
 * Tests two screens fed from the server: the pinned message bar of a chat and the language list in
 * the settings. The chat test pins messages only after a first visit, so the bar must come from a
 * fresh load when the chat is opened again. The language test reads row titles straight from the
 * fragment's first child view. It checks that a picked language sets the app locale and stays
 * listed once the server stops offering it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.telegram.ui.ChatActivity;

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

        // Pins the message before the last and then the one before that; the bar must show the
        // newer of the two even though the older one was pinned last.
        server.pinMessage(me, bob, server.lastMessageOf(me, bob).id - 1);
        server.pinMessage(me, bob, server.lastMessageOf(me, bob).id - 2);
        ChatActivity again = tapThrough("Back", "Bob Stone");
        waitFor(() -> again.pinnedView.getVisibility() == View.VISIBLE);
        assertEquals("new plan", again.pinnedView.getText().toString());
    }

    @Test
    public void languageRowListsTheServersLanguagesAndAppliesThePickedOne() {
        server.addLanguage("en", "English", "en", null);
        server.addLanguage("pt-br", "Portuguese", "pt-BR", "pt");
        SelectionFragment screen = openSettings("Language");
        waitFor(() -> rows(screen).size() == 2);
        assertEquals(List.of("English", "Portuguese"), rows(screen));
        // The key is built from the server code with the dash as an underscore, pt-br giving
        // remote_pt_br, and keeps the given base code.
        assertEquals("pt", LocaleController.getInstance().findByKey("remote_pt_br").baseCode);
        tap("Portuguese");
        assertEquals("pt", LocaleController.getInstance().currentLocale.getLanguage());
        assertTrue(((CheckedTextView) ((ViewGroup) ((ViewGroup) screen.getFragmentView()).getChildAt(0)).getChildAt(1)).isChecked());

        server.reset();
        server.addLanguage("de", "German", "de", null);
        SelectionFragment again = tapThrough("Back", "Language");
        // The server no longer lists the current language; it stays, after the listed ones.
        waitFor(() -> rows(again).equals(List.of("German", "Portuguese")));
    }

    private static List<String> rows(SelectionFragment screen) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.getFragmentView()).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((CheckedTextView) rows.getChildAt(i)).getText().toString());
        }
        return titles;
    }
}
