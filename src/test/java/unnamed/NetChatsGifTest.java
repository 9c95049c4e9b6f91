package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.SQLite.SQLiteCursor;

public class NetChatsGifTest extends NetTestBase {

    private SavedGifsScreen openSavedGifs(long dialogId, int count) {
        Bundle args = new Bundle();
        args.putLong("dialog_id", dialogId);
        SavedGifsScreen screen = new SavedGifsScreen(args);
        activity.actionBarLayout.presentFragment(screen);
        waitFor(() -> screen.gifsList.getChildCount() == count);
        return screen;
    }

    private static void pick(SavedGifsScreen screen, int row, String option) {
        screen.gifsList.getChildAt(row).performLongClick();
        findText(screen.menu.popupWindow.getContentView(), option).performClick();
        assertFalse(screen.menu.popupWindow.isShowing());
    }

    private static int storedGifs(long id) {
        SQLiteCursor cursor = MessagesStorage.getInstance(0).database.queryFinalized("SELECT COUNT(*) FROM saved_gifs WHERE id = ?", id);
        cursor.next();
        int count = cursor.intValue(0);
        cursor.dispose();
        return count;
    }

    @Test
    public void savedGifIsRemovedAndAnotherSent() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long older = server.uploadGif(me);
        long newer = server.uploadGif(me);
        SavedGifsScreen screen = openSavedGifs(bob, 2);
        settle();
        assertEquals(1, storedGifs(newer));
        pick(screen, 0, "Delete");
        assertEquals(1, screen.gifsList.getChildCount());
        waitFor(() -> server.savedGifsOf(me).equals(Arrays.asList(older)));
        settle();
        assertEquals(0, storedGifs(newer));

        pick(screen, 0, "Send to chat");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.lastMessageOf(me, bob) != null);
        assertEquals(older, server.lastMessageOf(me, bob).document.id);
    }

    @Test
    public void refusedRemovalLoadsTheSavedGifsAgain() {
        long me = signIn("+1 555 0100");
        long gif = server.uploadGif(me);
        SavedGifsScreen screen = openSavedGifs(me, 1);
        ChatManager.getInstance(0).savedGifs.get(0).accessHash++;
        pick(screen, 0, "Delete");
        assertTrue(ChatManager.getInstance(0).savedGifs.isEmpty());
        waitFor(() -> screen.gifsList.getChildCount() == 1);
        assertEquals(gif, ChatManager.getInstance(0).savedGifs.get(0).id);

        ChatManager.getInstance(0).savedGifs.get(0).accessHash++;
        pick(screen, 0, "Send");
        waitFor(() -> "MEDIA_INVALID".contentEquals(screen.statusView.getText()));
    }
}
