/*
 * Tests the saved GIF list opened from a chat. A long press on a row opens a popup menu, and pick
 * taps an option in it and checks that the menu closes. Removal is checked in the list, on the
 * server and in the local saved_gifs table. A refused removal must bring the row back by loading
 * the list again. The chat with Bob is there so the screen has a chat to be opened from.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class NetChatsGifTest extends NetTestBase {

    /** Signs in and opens the saved GIFs from the chat with Bob. */
    private SavedGifsScreen openSavedGifs(int count) {
        signIn("+1 555 0100");
        SavedGifsScreen screen = tapThrough("Bob Stone", "More", "Saved GIFs");
        waitFor(() -> screen.gifsList.getChildCount() == count);
        return screen;
    }

    private static void pick(SavedGifsScreen screen, int row, String option) {
        screen.gifsList.getChildAt(row).performLongClick();
        findText(screen.menu.popupWindow.getContentView(), option).performClick();
        assertFalse(screen.menu.popupWindow.isShowing());
    }

    @Test
    public void savedGifIsRemovedAndAnotherSent() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        server.postMessage(bob, me, "Hi");
        long older = server.uploadGif(me);
        long newer = server.uploadGif(me);
        SavedGifsScreen screen = openSavedGifs(2);
        // settle lets the storage writes finish before the table is counted.
        settle();
        assertEquals(1, count(MessagesStorage.getInstance(0).database, "SELECT COUNT(*) FROM saved_gifs WHERE id = ?", newer));
        // Row 0 is the newer GIF: its local row is removed and only older stays on the server.
        pick(screen, 0, "Delete");
        assertEquals(1, screen.gifsList.getChildCount());
        waitFor(() -> server.savedGifsOf(me).equals(Arrays.asList(older)));
        settle();
        assertEquals(0, count(MessagesStorage.getInstance(0).database, "SELECT COUNT(*) FROM saved_gifs WHERE id = ?", newer));

        pick(screen, 0, "Send to chat");
        tap("OK");
        waitFor(() -> server.lastMessageOf(me, bob).document != null);
        assertEquals(older, server.lastMessageOf(me, bob).document.id);
    }

    @Test
    public void refusedRemovalLoadsTheSavedGifsAgain() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        server.postMessage(server.registerUser("+1 555 0199", "Bob", "Stone"), me, "Hi");
        long gif = server.uploadGif(me);
        SavedGifsScreen screen = openSavedGifs(1);
        // renewGif before each action makes the server refuse the request that follows.
        server.renewGif(gif);
        pick(screen, 0, "Delete");
        // The row goes at once, before the server answers; the refusal then reloads it.
        assertEquals(0, screen.gifsList.getChildCount());
        waitFor(() -> screen.gifsList.getChildCount() == 1);
        assertEquals(gif, ChatManager.getInstance(0).savedGifs.get(0).id);

        server.renewGif(gif);
        pick(screen, 0, "Send");
        waitFor(() -> "MEDIA_INVALID".contentEquals(screen.statusView.getText()));
    }
}
