package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.G2;
import org.telegram.ui.PhotoSendFragment;
import org.telegram.ui.PhotoViewer;

@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest extends ScreenTest {

    static MessageObject message(int id, long dialogId) {
        MessageEntry entry = new MessageEntry();
        entry.id = id;
        entry.dialog_id = dialogId;
        return new MessageObject(UserConfig.selectedAccount, entry);
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void runAnimations() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void photoViewerMarksViewedAndSelectsOnlyWhenFullyShown() {
        PhotoViewer viewer = new PhotoViewer();
        viewer.openPhoto(activity, message(7, 5));
        tap(viewer.checkBox);
        assertFalse("no touch while fading in", viewer.checkBox.isChecked());
        runAnimations();
        assertEquals(1f, viewer.containerView.getAlpha(), 0f);
        assertTrue(ObjectCache.getInstance(UserConfig.selectedAccount).viewedMessages.contains(7));
        tap(viewer.checkBox);
        assertTrue(viewer.selectedPhotos.contains(7));
        viewer.closePhoto();
        runAnimations();
        assertEquals(View.GONE, viewer.containerView.getVisibility());
        tap(viewer.checkBox);
        assertTrue("a closed viewer keeps its selection", viewer.selectedPhotos.contains(7));
    }

    @Test
    public void embeddedVideoErrorShowsItsTextAndOnlyUnavailableOffersExternalOpen() {
        VideoPlayerLayout player = new PhotoViewer().openVideo(activity, message(9, 5), "https://example.org/v");
        player.onPlayerError(150);
        idle();
        assertEquals(View.VISIBLE, player.errorLayout.getVisibility());
        assertEquals(activity.getString(it.owlgram.android.R.string.YouTubeVideoErrorNotAvailableInApp), player.errorTextView.getText().toString());
        player.errorButton.performClick();
        assertEquals("https://example.org/v", shadowOf(activity).getNextStartedActivity().getDataString());
        player.onPlayerError(2);
        idle();
        assertEquals(activity.getString(it.owlgram.android.R.string.YouTubeVideoErrorInvalid), player.errorTextView.getText().toString());
        assertEquals(View.GONE, player.errorButton.getVisibility());
    }

    @Test
    public void photoViewerActionIsAppliedThenCompletedInPostedSteps() {
        PhotoViewer viewer = new PhotoViewer();
        Action action = new Action();
        viewer.performAction(action);
        assertTrue(viewer.pendingActions.isEmpty());
        ShadowLooper.runMainLooperOneTask();
        assertTrue(viewer.pendingActions.contains(action));
        idle();
        assertTrue(viewer.pendingActions.isEmpty());
    }

    static SpannableString link(String text, String url) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new URLSpan(url), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Test
    public void chatLinkTapOpensWebLinksAndLongPressCopies() {
        G2 chat = open(new G2());
        chat.messageView.setText(link("site", "https://example.org/a"));
        chat.messageView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/a", opened.getDataString());
        chat.messageView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        chat.messageView.setText(link("mail", "mailto:a@example.org"));
        assertFalse(chat.onLinkPressed(chat.messageView, 0));
        chat.messageView.setText("no link");
        assertFalse(chat.onLinkPressed(chat.messageView, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void chatPanelRowTapFillsInputAndLongPressRemovesRow() {
        G2 chat = open(new G2());
        chat.panel.setItems(new ArrayList<>(Arrays.asList(new AdapterItem("Hi"), new AdapterItem("Bye"))));
        chat.panel.getChildAt(1).performClick();
        assertEquals("Bye", chat.inputField.getText().toString());
        chat.panel.getChildAt(0).performLongClick();
        assertEquals(1, chat.panel.items.size());
        assertEquals("Bye", chat.panel.items.get(0).text);
        chat.panel.getChildAt(0).performClick();
        assertEquals("Bye", chat.inputField.getText().toString());
    }

    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
    }

    @Test
    public void chatListSearchPreviewFollowsTheFingerOnlyInLandscape() {
        DialogsScreen screen = open(new DialogsScreen());
        screen.setSearchResults(new ArrayList<>(Arrays.asList(11L, 12L)), new ArrayList<>(Arrays.asList("Ann", "Bob")));
        idle();
        ListView list = DialogsScreen.getSearchContainer(screen).searchListView;
        Point saved = new Point(AndroidUtilities.displaySize);
        try {
            for (boolean landscape : new boolean[]{true, false}) {
                AndroidUtilities.displaySize.set(landscape ? 800 : 400, landscape ? 400 : 800);
                touch(list, MotionEvent.ACTION_DOWN, 10);
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
                assertEquals("Bob", screen.previewView.getText().toString());
                touch(list, MotionEvent.ACTION_MOVE, 60);
                assertEquals(landscape ? 50f : 0f, screen.previewView.getTranslationY(), 0f);
                touch(list, MotionEvent.ACTION_UP, 60);
                assertEquals(landscape ? View.GONE : View.VISIBLE, screen.previewView.getVisibility());
            }
        } finally {
            AndroidUtilities.displaySize.set(saved.x, saved.y);
        }
    }

    @Test
    public void chatListHandsATappedResultToItsDelegateAndClosesWhenTaken() {
        ArrayList<Object> picked = new ArrayList<>();
        boolean[] take = {false};
        DialogsScreen screen = new DialogsScreen();
        screen.delegate = (s, dids, message, flag, topics) -> picked.addAll(dids) && take[0];
        open(screen);
        screen.setSearchResults(new ArrayList<>(Arrays.asList(11L, 12L)), new ArrayList<>(Arrays.asList("Ann", "Bob")));
        idle();
        ListView list = DialogsScreen.getSearchContainer(screen).searchListView;
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals(Arrays.asList(12L), picked);
        assertTrue(isOpen(screen));
        take[0] = true;
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(isOpen(screen));
    }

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
    public void photoSendCaptionEditShowsAndSendHandsPhotosInPickedOrder() {
        ArrayList<Object> sent = new ArrayList<>();
        CharSequence[] caption = new CharSequence[1];
        HashMap<Object, Object> photos = new HashMap<>();
        photos.put(1, "a.jpg");
        photos.put(2, "b.jpg");
        PhotoSendFragment.SendDelegate delegate = (list, text, notify, date) -> {
            sent.addAll(list);
            caption[0] = text;
        };
        PhotoSendFragment screen = open(new PhotoSendFragment(photos, new ArrayList<>(Arrays.asList(2, 1, 3)), delegate));
        screen.captionField.performClick();
        idle();
        findEdit(latestAlert().getWindow().getDecorView()).setText("Trip");
        confirmAlert();
        assertEquals("Trip", screen.captionField.getText().toString());
        tapMenu(screen, "Send");
        assertFalse(isOpen(screen));
        assertEquals(Arrays.asList("b.jpg", "a.jpg"), sent);
        assertEquals("Trip", caption[0].toString());

        screen = open(new PhotoSendFragment(photos, new ArrayList<>(Arrays.asList(1)), delegate));
        tapMenu(screen, "Cancel");
        assertFalse(isOpen(screen));
        assertEquals(2, sent.size());
    }

    @Test
    public void locationPickerShowsTheNewLocationAndItsAddress() throws InterruptedException {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Main St");
        ShadowGeocoder.setIsPresent(true);
        LocationScreen screen = open(new LocationScreen());
        shadowOf(screen.geocoder).setFromLocation(Arrays.asList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(1.5);
        location.setLongitude(2.25);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
        assertEquals("1.50000, 2.25000", screen.locationView.getText().toString());
        CountDownLatch done = new CountDownLatch(1);
        LocationScreen.searchQueue.postRunnable(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        idle();
        assertEquals("1 Main St", screen.placeView.getText().toString());
    }

    @Test
    public void previewServiceMessagesShowButOpenNothing() {
        MessagePreviewContainer preview = new MessagePreviewContainer(activity);
        MediaPhoto photo = new MediaPhoto();
        photo.sizes.add(new MediaSize());
        ActionCell cell = preview.addAction("New photo", photo);
        int screens = activity.actionBarLayout.fragmentsStack.size();
        assertTrue(cell.performClick());
        tap(cell);
        idle();
        assertEquals(screens, activity.actionBarLayout.fragmentsStack.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(cell.delegate.getParentFragment());
    }
}
