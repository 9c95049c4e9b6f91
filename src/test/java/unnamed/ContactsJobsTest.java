/*
 * Walks the contact flows: searching channel members, adding a member as a contact, refusing an
 * empty or blank first name, and reloading contacts when the app restarts. Most checks compare the
 * screens with the test server's records, such as contactsOf and phoneSeenBy. Many also wait for
 * local storage to catch up, because the server call and the database write finish after the tap.
 * Two local helpers send taps straight to the top child of a member cell and fill in the Add
 * contact screen from a member list.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.AsyncListScreen;

public class ContactsJobsTest extends ScreenTest {

    /**
     * Taps the last child of the cell, the topmost one in drawing order, at local point (5,5) with
     * a DOWN and UP at the same time. The click then goes through that child's own touch handling
     * rather than performClick on the cell.
     */
    private static void tap(ContactCell cell) {
        View top = cell.getChildAt(cell.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Adds the user of the showing member cell as a contact through its Add contact screen. */
    private void addContact(MembersActivity members, String phone) {
        // Assumes the search has already narrowed the list to the one member to add; tapping that
        // cell opens Add contact on top of the stack.
        tap((ContactCell) members.listView.getChildAt(0));
        AddContactFragment add = (AddContactFragment) activity.actionBarLayout.getLastFragment();
        add.phoneField.setText(phone);
        findText(add.getActionBar(), "Done").performClick();
        // Lets the server reply and the screen close before the caller goes on.
        settle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberSearchHintAvatarAndSaveNewContact() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long bill = server.registerUser("+1 555 0198", "Bill", "Brown");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, bob, MessagingServer.MEMBER);
        server.setParticipant(channel, bill, MessagingServer.MEMBER);
        signIn("+1 555 0100");
        MembersActivity members = tapThrough("Club", "More", "Members");

        members.searchField.setText("B");
        // "B" matches both Bob and Bill, and no result hint is shown for two matches; "Bo" narrows
        // the list to Bob alone, which makes the hint visible.
        waitFor(() -> members.searchAdapter.getCount() == 2);
        assertEquals(View.GONE, members.resultHintView.getVisibility());
        members.searchField.setText("Bo");
        waitFor(() -> members.searchAdapter.getCount() == 1);
        assertEquals(View.VISIBLE, members.resultHintView.getVisibility());

        waitFor(() -> members.listView.getChildCount() == 1);
        ContactCell cell = (ContactCell) members.listView.getChildAt(0);
        assertEquals("Bob Stone", cell.tv_title.getText().toString());
        View avatar = cell.avatarImage;
        // The avatar is drawn into an ARGB bitmap the size of the view. The centre pixel is
        // expected to be white and the pixel one row below the top the blue avatar background.
        Bitmap bitmap = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(bitmap));
        assertEquals(0xffffffff, bitmap.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        assertEquals(Theme.getColor("avatar_backgroundBlue"), bitmap.getPixel(avatar.getWidth() / 2, 1));
        tap(cell);
        AddContactFragment add = (AddContactFragment) activity.actionBarLayout.getLastFragment();
        add.firstNameField.setText("Robert");
        add.lastNameField.setText("S.");
        add.phoneField.setText("5550199");
        // Before "Share my phone number" is tapped, Bob sees an empty string for Ann's phone.
        assertEquals("", server.phoneSeenBy(bob, me));
        tap("Share my phone number");
        findText(add.getActionBar(), "Done").performClick();

        assertTrue(activity.actionBarLayout.getLastFragment() == members);
        // Saving sets the per-dialog preference "dialog_bar_vis3" plus Bob's id to 3 for account
        // 0.
        assertEquals(3, MessagesController.getPreferences(0).getInt("dialog_bar_vis3" + bob, 0));
        waitFor(() -> ContactsController.getInstance(0).isContact(bob));
        // The phone typed as "5550199" is stored on the server with a leading "+", next to the
        // edited names.
        assertArrayEquals(new String[]{"Robert", "S.", "+5550199"}, server.contactsOf(me).get(bob));
        // Sharing reveals Ann's number to Bob as digits only, without "+" or spaces.
        assertEquals("15550100", server.phoneSeenBy(bob, me));
        waitFor(() -> MessagesStorage.getInstance(0).getContacts().size() == 1);
    }

    @Test
    public void emptyFirstNameSendsNothingAndABlankOneIsRefused() {
        PostedRunnablesTest.signInWithChat(this);
        long me = UserConfig.getInstance(0).clientUserId;
        AddContactFragment add = tapThrough("Bob Stone", "More", "Add contact");
        // An empty first name is stopped on the screen: the screen stays open and no request
        // reaches the server.
        add.firstNameField.setText("");
        findText(add.getActionBar(), "Done").performClick();
        settle();
        assertTrue(activity.actionBarLayout.getLastFragment() == add);
        assertTrue(server.contactsOf(me).isEmpty());

        // A blank name passes the screen; the server refuses it, and the user's name stays as it was.
        add.firstNameField.setText(" ");
        findText(add.getActionBar(), "Done").performClick();
        // The server's error code is shown as a toast, and the test waits for it because the reply
        // comes back asynchronously.
        waitFor(() -> "FIRST_NAME_INVALID".equals(ShadowToast.getTextOfLatestToast()));
        tap("Back");
        waitFor(() -> findText(top().getFragmentView(), "Bob Stone") != null);
        assertTrue(server.contactsOf(me).isEmpty());
    }

    @Test
    public void chatListLoadsTheContactsThenFindsThemNotModified() {
        long bob = PostedRunnablesTest.signInWithChat(this);
        AddContactFragment add = tapThrough("Bob Stone", "More", "Add contact");
        add.firstNameField.setText("Bobby");
        add.lastNameField.setText("");
        tap("Done");
        // A renamed contact also renames the open chat, so its action bar shows the new first
        // name.
        assertNotNull("the chat's title follows", findText(top().getActionBar(), "Bobby"));
        tap("Back");
        settle();
        // A new activity makes the contacts list load again, after which exactly one contact must
        // be in local storage.
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AsyncListScreen screen = tapThrough("More", "Contacts");
        waitFor(() -> findText(screen.listView, "Bobby") != null);
        waitFor(() -> MessagesStorage.getInstance(0).getContacts().size() == 1);

        // Clearing the sync time and the up-to-date flag forces a new sync on the next start, and
        // a nonzero sync time shows it has run. The contact must still be listed after this second
        // load, in which the server finds nothing modified.
        UserConfig.getInstance(0).lastSyncTime = 0;
        ContactsController.getInstance(0).contactsUpToDate = false;
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> UserConfig.getInstance(0).lastSyncTime != 0);
        AsyncListScreen again = tapThrough("More", "Contacts");
        waitFor(() -> findText(again.listView, "Bobby") != null);
    }

    @Test
    public void membersAreSearchedInTheChannelAndTheChatListPutsContactsFoundByPhoneFirst() {
        long me = server.registerUser("+1 555 0100", "Zed", "");
        long ann = server.registerUser("+1 555 0101", "Ann", "");
        long ken = server.registerUser("+1 555 0102", "Ken", "");
        long bob = server.registerUser("+1 555 0199", "Bob", "");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, ann, MessagingServer.ADMIN);
        server.setParticipant(channel, ken, MessagingServer.KICKED);
        server.setParticipant(channel, bob, MessagingServer.MEMBER);
        signIn("+1 555 0100");
        MembersActivity members = tapThrough("Club", "More", "Members");
        members.searchField.setText("Ken");
        settle();
        // Ken is KICKED, so the member search in the channel finds no one for his name.
        assertEquals(0, members.listView.getChildCount());
        members.searchField.setText("Bob");
        waitFor(() -> members.listView.getChildCount() == 1);
        // The phone given to Add contact is Bob's own number, so the new contact matches him by
        // phone.
        addContact(members, "1 555 0199");
        waitFor(() -> ContactsController.getInstance(0).isContact(bob));

        tapBack(top());
        tapBack(top());
        DialogsScreen search = tapThrough("More", "Search");
        search.searchField.inputField.setText("+1 555");
        waitFor(() -> search.searchResultIds.size() == 3);
        // "+1 555" matches every other user by phone, and Bob comes first as the only contact,
        // followed by Ann and Ken. Ken is listed here although he was left out of the member
        // search.
        assertEquals(List.of(bob, ann, ken), search.searchResultIds);
        search.searchField.inputField.setText("Bo");
        waitFor(() -> search.searchResultIds.size() == 1);
        assertEquals(bob, (long) search.searchResultIds.get(0));
    }
}
