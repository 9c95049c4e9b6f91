/*
 * Drives three screens through taps, long presses and raw touch events, then checks what each
 * interaction leaves behind. The accent colour test persists a colour by saving it in a dialog and
 * reopening the screen. The floating button test follows a press animation until its springs
 * finish. The pinned message test measures a panel before and after it is expanded. The GIF test
 * goes from a popup menu to a share chooser, a sent document and a saved-list entry. Each test
 * sets up users and messages on the test server first, then signs in and navigates from the chat
 * list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.DialogsScreen;

@RunWith(RobolectricTestRunner.class)
public class ClickCasesTest extends ScreenTest {

    /**
     * Sends a single event at local point (1,1) with both times set to now. ACTION_DOWN and
     * ACTION_UP therefore arrive as separate calls, so the test can inspect the view between them.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void accentSwatchOffersPresetColoursAndSaveAppliesThePickedOne() {
        ColorController screen = openSettings("Accent colour");
        screen.swatchView.performClick();
        idle();
        // The colour options are tagged with their ARGB value, so tag 0xff00ff00 finds the green
        // option in the open dialog.
        ColorOptionView green = latestAlert().getWindow().getDecorView().findViewWithTag(0xff00ff00);
        green.performClick();
        assertTrue(green.isChecked());
        // Picking green must clear the other options, and red is checked as one of them.
        assertFalse(((ColorOptionView) latestAlert().getWindow().getDecorView().findViewWithTag(0xffff0000)).isChecked());
        tap("Save");
        assertEquals(0xff00ff00, ((ColorDrawable) screen.swatchView.getBackground()).getColor());
        // The screen is left and reopened, so the colour shown the second time must come from
        // saved state and not from the first screen instance.
        tapBack(screen);
        ColorController again = tapThrough("Accent colour");
        assertEquals(0xff00ff00, ((ColorDrawable) again.swatchView.getBackground()).getColor());
    }

    @Test
    public void chatListButtonShrinksWhilePressedAndSpringsBack() {
        signIn("+1 555 0100");
        SpringOwner button = ((DialogsScreen) top()).floatingButton;
        touch(button, MotionEvent.ACTION_DOWN);
        // A pressed button is scaled to exactly 0.9, checked with zero tolerance.
        assertEquals(0.9f, button.getScaleX(), 0);
        touch(button, MotionEvent.ACTION_UP);
        // Release starts spring animations, and the scale is only read after the last one has
        // removed itself from the list.
        waitFor(() -> button.springAnimations.isEmpty());
        assertEquals(1f, button.getScaleX(), 0);
        assertEquals(1f, button.getScaleY(), 0);
    }

    @Test
    public void longPressOnTheLongPinnedMessageShowsAllOfItAndAnotherFoldsIt() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        // Nine "plan" lines plus "end" make a ten-line message, long enough to be shown cut short
        // when folded.
        server.postMessage(bob, me, "plan\n".repeat(9) + "end");
        server.pinMessage(me, bob, server.lastMessageOf(me, bob).id);
        signIn("+1 555 0100");
        ChatActivity chat = tapThrough("Bob Stone");
        waitFor(() -> chat.pinnedView.getHeight() > 0);
        View panel = (View) chat.pinnedView.getParent();
        // Captures the folded height of the panel after the pinned view has been laid out, as the
        // baseline for both long presses.
        int folded = panel.getHeight();
        panel.performLongClick();
        // When expanded, the panel is exactly as tall as the pinned view and taller than before;
        // the second long press must bring back the folded height.
        waitFor(() -> panel.getHeight() == chat.pinnedView.getHeight() && panel.getHeight() > folded);
        panel.performLongClick();
        waitFor(() -> panel.getHeight() == folded);
    }

    @Test
    public void tappedSavedGifIsSharedOrSentToTheChat() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        server.postMessage(bob, me, "Hi");
        long gif = server.uploadGif(me);
        signIn("+1 555 0100");
        SavedGifsScreen screen = tapThrough("Bob Stone", "More", "Saved GIFs", "GIF " + gif);
        findText(screen.menu.popupWindow.getContentView(), "Share").performClick();
        // Share starts a chooser activity, and the shared text sits inside the Intent carried in
        // its EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("GIF " + gif, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(screen.menu.popupWindow.isShowing());
        // Tapping the GIF again reopens the menu, which sharing has closed.
        tap("GIF " + gif);
        findText(screen.menu.popupWindow.getContentView(), "Send").performClick();
        waitFor(() -> server.lastMessageOf(me, bob).document != null);
        assertEquals(gif, server.lastMessageOf(me, bob).document.id);
        tap("Back");
        waitFor(() -> findText(top().getFragmentView(), "GIF " + gif) != null);
        tapThrough("GIF " + gif, "Save");
        // Save puts the GIF into saved list 0, which is found by its "GIF <id>" title.
        assertTrue(SavedList.getItems(0).stream().anyMatch(item -> ("GIF " + gif).equals(item.title)));
    }
}
