/*
 * Drives signed-in screens through taps and waits, checking behaviour that comes from posted or
 * delayed UI work: a button's press animation, a passport list's scroll and reload, a field's
 * focus and keyboard, and a log screen's retry after a failed read. The chat setup is borrowed
 * from PostedRunnablesTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LogScreen;

public class PostedCasesTest extends ScreenTest {

    @Test
    public void sendButtonSpringsBackAfterItsPress() {
        PostedRunnablesTest.signInWithChat(this);
        ChatActivity chat = tapThrough("Bob Stone");
        View send = findText(chat.getFragmentView(), "Send");
        tap("Send");
        // Right after the tap the button is scaled to 0.9, and 500 ms of main-looper time must
        // bring it back to full size.
        assertEquals(0.9f, send.getScaleX(), 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1f, send.getScaleX(), 0);
    }

    @Test
    public void passportListScrollsToTheValueJustSavedAndListsItWithItsCountOnceReopened() {
        server.registerUser("+1 555 0100", "Ann", "Lee");
        openSettings("Passport");
        PassportScreen screen = tapThrough("address", "Choose");
        for (String street : new String[]{"1 Main St", "2 Main St", "3 Main St"}) {
            // Each round expects the list back at its top, which holds only if the previous save
            // scrolled it there; setSelection(1) then moves it away again.
            assertEquals(0, screen.form.listView.getFirstVisiblePosition());
            screen.form.listView.setSelection(1);
            screen.form.fields[0].setText(street);
            screen.form.fields[6].onEditorAction(EditorInfo.IME_ACTION_DONE);
            waitFor(() -> screen.overlayView.getVisibility() == View.GONE);
            idle();
        }
        assertNotNull(findText(screen.form.listView, "3 Main St"));
        // The explicit type argument is needed because .form is read straight off tapThrough's
        // inferred result.
        ActionHost again = this.<PassportScreen>tapThrough("Back", "Passport", "address", "Choose").form;
        // Three saves leave a single entry, the last street, so each save is expected to replace
        // the earlier value rather than add a new one.
        waitFor(() -> again.listView.getCount() == 1);
        assertEquals("3 Main St", again.listView.getItemAtPosition(0));
        assertEquals(View.GONE, again.emptyView.getVisibility());
        assertEquals("Entries: 1", again.countView.getText().toString());
    }

    @Test
    public void notesFieldTakesTheFocusAndTheKeyboardOnceOpened() {
        signIn("+1 555 0100");
        TextHost notes = tapThrough("More", "Notes");
        waitFor(() -> notes.editText.isFocused());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void pendingTasksLogShowsAFailedReadAndATapOnTheErrorReadsAgain() {
        signIn("+1 555 0100");
        MessagesStorage storage = MessagesStorage.getInstance(0);
        // Renaming the table away makes the screen's read fail; renaming it back before the tap
        // lets the retry succeed.
        storage.database.executeFast("ALTER TABLE pending_tasks RENAME TO tasks_away").stepThis().dispose();
        LogScreen log = tapThrough("More", "Settings", "Pending tasks");
        waitFor(() -> log.errorView.getVisibility() == View.VISIBLE && log.progressView.getVisibility() == View.GONE);
        storage.database.executeFast("ALTER TABLE tasks_away RENAME TO pending_tasks").stepThis().dispose();
        storage.createPendingTask("sendMessage 7");
        tap("An error occurred");
        waitFor(() -> findText(log.listView, "sendMessage 7") != null);
        assertEquals(View.GONE, log.errorView.getVisibility());
        tap("Back");
        assertFalse(isOpen(log));
    }
}
