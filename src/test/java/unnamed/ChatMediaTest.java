/*
 * Robolectric UI tests for chat media and tools: the photo viewer and saving to the gallery, reply
 * screen links and the contact bar, location screens, the landscape-only search preview, sending
 * photos with a caption, and the location picker. chatWithFiles builds each scene: it registers
 * Ann and Bob, posts texts or files from Bob to Ann, signs in as Ann and opens the chat. It stores
 * both user ids in the static fields me and bob, which later server queries read. An @After method
 * resets the selected account because one test switches to a second account.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.graphics.Point;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.ReplyScreen;
import org.telegram.ui.PhotoSendFragment;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ChatMediaScreen;

@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest extends ScreenTest {

    /**
     * Sends a down/up pair at (1,1) through dispatchTouchEvent rather than performClick, so code
     * that filters touches sees it. The fade-in asserts rely on this.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mediaOpensTheViewerThatSelectsOnlyWhenFullyShownAndSavesTheSelection() throws Exception {
        // The picture named b.png is 9 pixels wide and a.png is 8. first comes from message 0, and
        // the later width-8 check shows that first is the picture picked by name from the menu.
        ChatActivity chat = chatWithFiles(this, new String[]{"b.png", "a.png"}, new byte[][]{png(9), png(8)});
        File first = new File(chat.messages.get(0).message.attachPath);
        ListView list = this.<ChatMediaScreen>tapThrough("More", "Media").listView;
        // List row 1 opens the viewer on the 9-pixel picture.
        list.performItemClick(list.getChildAt(1), 1, 0);
        PhotoViewer viewer = PhotoViewer.getInstance();
        assertEquals(9, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());
        int id = chat.messages.get(1).getId();
        // The first tap lands during the fade-in and must not tick the box. After 1 s the
        // container is fully opaque and the message id is recorded as viewed, so the second tap
        // ticks it.
        tap(viewer.checkBox);
        assertFalse("no touch while fading in", viewer.checkBox.isChecked());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, viewer.containerView.getAlpha(), 0f);
        assertTrue(ObjectCache.getInstance(UserConfig.selectedAccount).viewedMessages.contains(id));
        tap(viewer.checkBox);
        assertTrue(viewer.checkBox.isChecked());
        findText(viewer.containerView, "More").performClick();
        tap("Photo");
        findText(viewer.menu.getContentView(), first.getName()).performClick();
        assertEquals(8, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());
        findText(viewer.containerView, "More").performClick();
        // Share closes the sheet and starts an activity whose EXTRA_STREAM path is first's file.
        findText(viewer.sheet.getWindow().getDecorView(), "Share").performClick();
        assertFalse(viewer.sheet.isShowing());
        idle();
        assertEquals(first.getPath(), ((android.net.Uri) shadowOf(activity).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_STREAM)).getPath());
        // Tapping the image closes the viewer within 1 s. The box is then tapped while hidden, and
        // reopening still shows it checked.
        viewer.imageView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, viewer.containerView.getVisibility());
        tap(viewer.checkBox);
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue("a closed viewer keeps its selection", viewer.checkBox.isChecked());

        // A long click selects row 0. Saving is expected to write that file and b.png, ticked in
        // the viewer, to the app pictures folder. Afterwards the list leaves choice mode, the
        // keep-screen-on flag is cleared, and the viewer tick is gone.
        list.getChildAt(0).performLongClick();
        tapThrough("More", "Save to gallery");
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), first.getName());
        assertTrue(saved.exists());
        assertTrue("the one ticked in the viewer too", new File(saved.getParentFile(), "b.png").exists());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(ListView.CHOICE_MODE_NONE, list.getChoiceMode());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertFalse("the viewer's tick went with the selection", viewer.checkBox.isChecked());
    }

    /**
     * Set by chatWithFiles and read by the tests' server queries, so they hold the ids from the
     * most recent call.
     */
    static long me;
    static long bob;

    /** A PNG picture of the given width, 8 pixels high. */
    static byte[] png(int width) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A PNG is lossless, so the quality argument of 100 changes nothing.
        Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Signs in as Ann and opens the chat with Bob, who wrote the texts. */
    static ChatActivity chatWith(NetTestBase test, String... texts) {
        // new byte[n][] gives n null rows, so every text is posted as a plain message.
        return chatWithFiles(test, texts, new byte[texts.length][]);
    }

    /** As chatWith; the i-th text carries files[i], a file named as the text, where it is not null. */
    static ChatActivity chatWithFiles(NetTestBase test, String[] texts, byte[][] files) {
        me = test.server.registerUser("+1 555 0100", "Ann", "Lee");
        bob = test.server.registerUser("+1 555 0101", "Bob", "Stone");
        // Messages are posted in array order. For a file, the text serves as both the caption and
        // the file name.
        for (int i = 0; i < texts.length; i++) {
            if (files[i] == null) {
                test.server.postMessage(bob, me, texts[i]);
            } else {
                test.server.postFile(bob, me, texts[i], texts[i], files[i]);
            }
        }
        test.signIn("+1 555 0100");
        ChatActivity chat = test.tapThrough("Bob Stone");
        // Returns only once the chat holds one loaded message per text.
        waitFor(() -> chat.messages.size() == texts.length);
        return chat;
    }

    @Test
    public void replyLinkTapOpensWebLinksAndLongPressCopies() {
        // The three messages are a web link, an email address and plain text, and only the first
        // is expected to open anything.
        chatWith(this, "https://example.org/a", "a@example.org", "no link");
        ReplyScreen chat = tapThrough("https://example.org/a", "Reply");
        chat.messageView.performClick();
        assertEquals("https://example.org/a", shadowOf(activity).getNextStartedActivity().getDataString());
        chat.messageView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // tapBack leaves each reply screen before opening the next. Neither the email nor the
        // plain text may start an activity, so the queue is empty at the end.
        for (String text : new String[]{"a@example.org", "no link"}) {
            tapBack(chat);
            chat = tapThrough(text, "Reply");
            chat.messageView.performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void replyBarAddsTheUserToTheContactsThenGoes() {
        chatWith(this, "Hi");
        ReplyScreen chat = tapThrough("Hi", "Reply");
        assertEquals("Bob Stone", chat.contactBar.titleView.getText().toString());
        tap(chat.contactBar.actionButton);
        assertFalse("no tap while fading in", ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> chat.contactBar.overlayView.getAlpha() == 1f);
        // The taps run through the add-contact dialogs to Done. The reply screen must still be on
        // top, and then the overlay fades out and Bob is in Ann's contacts.
        tapThrough("Add contact", "Add contact", "Done");
        assertSame(chat, top());
        waitFor(() -> chat.contactBar.overlayView.getAlpha() == 0f && server.contactsOf(me).containsKey(bob));
    }

    @Test
    public void replyBarClosedStaysClosedForThatUser() {
        chatWith(this, "Hi");
        ReplyScreen chat = tapThrough("Hi", "Reply");
        tap(chat.contactBar.actionButton);
        waitFor(() -> chat.contactBar.overlayView.getAlpha() == 1f);
        // Closing the bar hides it for Bob, so a new reply screen for his message shows the bar as
        // GONE.
        tapThrough("Add contact", "Close");
        tapBack(chat);
        assertEquals(View.GONE, this.<ReplyScreen>tapThrough("Hi", "Reply").contactBar.getVisibility());
    }

    @Test
    public void locationMessageShowsItsPlaceNotTheDevicesOne() {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        chatWith(this, "1.50000, 2.25000");
        LocationScreen screen = tapThrough("1.50000, 2.25000", "Location");
        // The simulated device fix has the default coordinates, 0 and 0. The screen must keep
        // showing the message's own place.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        idle();
        assertEquals("1.50000, 2.25000", screen.locationView.getText().toString());
    }

    /**
     * Calls onTouchEvent directly at x = 5, which skips touch dispatch and interception by
     * parents.
     */
    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
    }

    @Test
    public void chatListSearchPreviewFollowsTheFingerOnlyInLandscape() {
        server.registerUser("+1 555 0100", "Ann", "Lee");
        server.registerUser("+1 555 0101", "Bob", "Stone");
        server.registerUser("+1 555 0102", "Bea", "Park");
        signIn("+1 555 0100");
        // No messages were posted, so the chat list is expected to show its empty view.
        assertEquals(View.VISIBLE, ((DialogsScreen) top()).emptyView.getVisibility());
        DialogsScreen screen = tapThrough("More", "Search");
        screen.searchField.inputField.setText("B");
        // "B" matches Bob Stone and Bea Park, hence two rows.
        ListView list = DialogsScreen.getSearchContainer(screen).searchListView;
        waitFor(() -> list.getChildCount() == 2);
        // displaySize is shared static state. It is saved here and restored in finally so that
        // later tests see the real size.
        Point saved = new Point(AndroidUtilities.displaySize);
        try {
            for (boolean landscape : new boolean[]{true, false}) {
                // Landscape is taken as 800x400 and portrait as 400x800.
                AndroidUtilities.displaySize.set(landscape ? 800 : 400, landscape ? 400 : 800);
                touch(list, MotionEvent.ACTION_DOWN, 10);
                list.getChildAt(1).performLongClick();
                assertEquals("Bea Park", screen.previewView.getText().toString());
                // The finger moved from y = 10 to y = 60. In landscape the preview follows by 60 -
                // 10 = 50, and in portrait it stays at 0.
                touch(list, MotionEvent.ACTION_MOVE, 60);
                assertEquals(landscape ? 50f : 0f, screen.previewView.getTranslationY(), 0f);
                touch(list, MotionEvent.ACTION_UP, 60);
                // Lifting the finger hides the preview in landscape but leaves it visible in
                // portrait, and either way its scale returns to 1.
                waitFor(() -> screen.previewView.getVisibility() == (landscape ? View.GONE : View.VISIBLE));
                assertEquals(1f, screen.previewView.getScaleX(), 0);
            }
        } finally {
            AndroidUtilities.displaySize.set(saved.x, saved.y);
        }
    }

    /**
     * Depth-first search that returns the first EditText in child order. A view that is not a
     * ViewGroup ends the loop at once, and the method returns null when nothing is found.
     */
    static EditText findEdit(View view) {
        if (view instanceof EditText edit) {
            return edit;
        }
        for (int a = 0; view instanceof ViewGroup group && a < group.getChildCount(); a++) {
            EditText found = findEdit(group.getChildAt(a));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void photoCaptionIsEditedAndSentToTheChatAndCancelSendsNothing() throws Exception {
        byte[][] files = {png(8), png(9), png(10)};
        ChatActivity chat = chatWithFiles(this, new String[]{"pier.png", "boathouse.png", "gone.png"}, files);
        // The file of gone.png is deleted so that this photo cannot be read and must be left out
        // of the send.
        new File(chat.messages.stream().filter(m -> m.message.message.equals("gone.png")).findFirst().get().message.attachPath).delete();
        PhotoSendFragment screen = tapThrough("More", "Photo");
        screen.captionField.performClick();
        idle();
        // The caption is typed into the alert's EditText, and confirming copies it to the caption
        // field.
        findEdit(latestAlert().getWindow().getDecorView()).setText("Trip");
        confirmAlert();
        assertEquals("Trip", screen.captionField.getText().toString());
        tapMenu(screen, "Send");
        assertFalse(isOpen(screen));
        // The chat starts with 3 messages, and sending the two readable photos brings it to 5.
        // Only one carries "Trip" and the other has empty text. The last one is pier.png, with
        // exactly the original bytes.
        waitFor(() -> server.textsOf(me, bob).size() == 5);
        assertEquals(Arrays.asList("Trip", ""), server.textsOf(me, bob).subList(3, 5));
        assertEquals("pier.png", server.lastMessageOf(me, bob).file_name);
        assertTrue(Arrays.equals(files[0], server.lastMessageOf(me, bob).file_bytes));

        screen = tapThrough("More", "Photo");
        tapMenu(screen, "Cancel");
        assertFalse(isOpen(screen));
        settle();
        assertEquals("Cancel sent nothing, the unreadable photo was left out", 5, server.textsOf(me, bob).size());

        // Signs in as Bob on a second account. His first two messages are the received photos (out
        // is false), and each file's bytes match by name.
        tapBack(top());
        tapThrough("Accounts", "Add account");
        signIn("+1 555 0101");
        ChatActivity other = tapThrough("Ann Lee");
        waitFor(() -> other.messages.size() == 5);
        for (MessageObject message : other.messages.subList(0, 2)) {
            assertFalse(message.message.out);
            int index = message.message.file_name.equals("pier.png") ? 0 : 1;
            assertTrue(Arrays.equals(files[index], java.nio.file.Files.readAllBytes(new File(message.message.attachPath).toPath())));
        }
        assertEquals("a photo with no caption shows its name", "pier.png", other.adapter.getItem(0));
    }

    @org.junit.After
    public void firstAccount() {
        UserConfig.selectedAccount = 0;
    }

    @Test
    public void locationPickerCountsTheSecondsShowsTheLocationAndSendsTheTappedAddress() throws InterruptedException {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Main St");
        ShadowGeocoder.setIsPresent(true);
        chatWith(this, "Hi");
        LocationScreen screen = tapThrough("More", "Location");
        int updates = screen.updates;
        ChatDispatchTest.pass(2000);
        // The counter rises by one each second, so 2000 ms adds 2, and the status view shows the
        // new count.
        assertEquals(updates + 2, screen.updates);
        assertEquals(String.valueOf(updates + 2), screen.statusView.getText().toString());
        // The geocoder returns the one address for any lookup.
        shadowOf(screen.geocoder).setFromLocation(Arrays.asList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(1.5);
        location.setLongitude(2.25);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
        // 1.5 and 2.25 are shown with five decimals each.
        assertEquals("1.50000, 2.25000", screen.locationView.getText().toString());
        // Waits up to 5 s for searchQueue to run a marker task before draining the main looper, so
        // the address row is expected to exist by then.
        CountDownLatch done = new CountDownLatch(1);
        LocationScreen.searchQueue.postRunnable(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        idle();
        // Tapping the address closes the screen and sends its text. After that the counter must
        // stop, so 2 s later it is unchanged.
        tap("1 Main St");
        assertFalse(isOpen(screen));
        waitFor(() -> server.textsOf(me, bob).contains("1 Main St"));
        updates = screen.updates;
        ChatDispatchTest.pass(2000);
        assertEquals(updates, screen.updates);
    }
}
