/*
 * Robolectric UI tests for time-driven chat behaviour: the chat list search waits for a pause in
 * typing, messages can be picked in selection mode, a voice chat error tooltip hides after a
 * while, and the own name and phone appear after a spinner. The tests use the ScreenTest helpers
 * for the server, sign-in, navigation, waiting and text lookup. Time moves forward only through
 * pass, which advances the paused main looper's clock. The last test also rebuilds the activity
 * after replacing the application context, and checks that the settings screen loads again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.ui.Cells.MessageCell;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.MessageSelectionScreen;
import org.telegram.ui.GroupCallMembersScreen;

@RunWith(RobolectricTestRunner.class)
public class ChatDispatchTest extends ScreenTest {

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due by then.
     * ChatMediaTest uses it too.
     */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void chatListSearchWaitsUntilTypingPauses() throws InterruptedException {
        server.registerUser("+1 555 0199", "Bob", "Stone");
        signIn("+1 555 0100");
        DialogsScreen search = tapThrough("More", "Search");
        // Keystrokes come 200 ms apart in looper time. The real Thread.sleep and idle that follow
        // add no looper time, so the name must still be absent. Another 200 ms of looper time then
        // lets the results show.
        search.searchField.inputField.setText("b");
        pass(200);
        search.searchField.inputField.setText("bo");
        pass(200);
        Thread.sleep(200);
        idle();
        assertNull(findText(search.getFragmentView(), "Bob Stone"));
        pass(200);
        waitFor(() -> findText(search.getFragmentView(), "Bob Stone") != null);
    }

    @Test
    public void selectionChecksAndCountsThePickedMessages() {
        ChatMediaTest.chatWith(this, "one", "two");
        MessageSelectionScreen screen = tapThrough("More", "Select");
        ListView list = screen.listView;
        list.performItemClick(list.getChildAt(0), 0, 1);
        idle();
        assertFalse("a tap outside selection mode picks nothing", checked(list, 0));
        // A long click enters selection mode and checks row 1. The next tap adds row 0, so the
        // counter reads 2.
        list.getChildAt(1).performLongClick();
        list.performItemClick(list.getChildAt(0), 0, 1);
        idle();
        assertTrue(checked(list, 0) && checked(list, 1));
        assertEquals("2", screen.countView.getText().toString());
        // Tapping a checked row unchecks it and the counter drops to 1. Unchecking the last row is
        // expected to hide the counter.
        list.performItemClick(list.getChildAt(1), 1, 2);
        idle();
        assertFalse(checked(list, 1));
        assertEquals("1", screen.countView.getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 1);
        idle();
        assertEquals(View.GONE, screen.countView.getVisibility());
    }

    /**
     * Assumes every row view is a MessageCell.
     */
    private static boolean checked(ListView list, int row) {
        return ((MessageCell) list.getChildAt(row)).checkBox.isChecked();
    }

    @Test
    public void voiceChatLoadErrorShowsForAWhile() {
        server.createChannel("Club", server.registerUser("+1 555 0100", "Ann", "Lee"));
        signIn("+1 555 0100");
        GroupCallMembersScreen screen = tapThrough("Club", "More", "Voice chat members");
        // The server answers the members request with this error text. The tooltip stays visible
        // and is expected to be GONE after 3200 ms of looper time.
        waitFor(() -> "GROUPCALL_INVALID".contentEquals(screen.tooltip.getText()));
        assertEquals(View.VISIBLE, screen.tooltip.getVisibility());
        pass(3200);
        assertEquals(View.GONE, screen.tooltip.getVisibility());
    }

    @Test
    public void ownNameAndPhoneShowAfterTheSpinner() {
        server.registerUser("+1 555 0100", "Ann", "Lee");
        ReloadingScreen screen = openSettings("Name and phone");
        // The content starts hidden. After 600 ms it is visible and the spinner is gone, and after
        // 400 ms more the crossfade has ended with progress alpha 0 and content alpha 1.
        assertEquals(View.GONE, screen.contentView.getVisibility());
        pass(600);
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());
        assertEquals(View.GONE, screen.progressView.getVisibility());
        assertEquals("Ann Lee\n+15550100", screen.contentView.getText().toString());
        pass(400);
        assertEquals(0f, screen.progressView.getAlpha(), 0);
        assertEquals(1f, screen.contentView.getAlpha(), 0);

        ApplicationLoaderImpl.applicationContext = new ContextWrapper(activity.getApplication()); // the app's process was ended meanwhile
        // Navigation waits until account 0's controller again holds the signed-in user, so that
        // the rebuilt screen has data to show.
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> MessagesController.getInstance(0).getUser(UserConfig.getInstance(0).clientUserId) != null);
        ReloadingScreen again = tapThrough("More", "Settings", "Name and phone");
        pass(600);
        assertEquals("Ann Lee\n+15550100", again.contentView.getText().toString());
    }
}
