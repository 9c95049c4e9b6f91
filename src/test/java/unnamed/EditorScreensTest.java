/*
 * Tests editor screens: a clear-history screen that acts only on Apply, a bio editor that slides
 * with the keyboard, a photo caption editor with unapplied-change protection and a drawing layer,
 * and a payment address form. Several helpers drive the layout or touches by hand and run the main
 * looper until the screen reacts. Each check then reads the result from the screen's own views,
 * the test server's messages or the saved preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.PendingActionScreen;
import org.telegram.ui.PhotoSendFragment;

@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest extends ScreenTest {

    @Test
    public void clearHistoryDeletesTheChatOnlyOnApply() {
        long bob = PostedRunnablesTest.signInWithChat(this);
        long me = server.userIdOfAccount(0);
        PendingActionScreen screen = tapThrough("Bob Stone", "More", "Clear history");
        // Discard throws away the pending action, so the following Apply finds nothing to run and
        // the screen stays open.
        tap("Discard");
        tap("Apply");
        assertTrue(isOpen(screen));
        assertEquals("Nothing to apply", screen.infoView.getText().toString());
        tap("Back");
        settle();
        assertEquals(Arrays.asList("Hi there"), server.textsOf(me, bob));

        screen = tapThrough("More", "Clear history");
        tap("Apply");
        assertFalse(isOpen(screen));
        ChatActivity chat = (ChatActivity) top();
        assertEquals(View.VISIBLE, chat.noticeView.getVisibility());
        assertEquals("History cleared", chat.noticeView.getText().toString());
        assertNull("the rows went too", findText(chat.getFragmentView(), "Hi there"));
        // The notice hides itself once 3000 ms pass.
        ChatDispatchTest.pass(3000);
        assertEquals(View.GONE, chat.noticeView.getVisibility());
        waitFor(() -> server.textsOf(me, bob).isEmpty());
    }

    /**
     * Sets a fixed height with weight 0 so the height takes effect, then runs up to 20 main-looper
     * tasks. The loop stops as soon as translationY leaves 0, or after 20 tasks if it never does.
     */
    private static void resize(View view, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = 0;
        params.height = height;
        view.requestLayout();
        for (int i = 0; i < 20 && view.getTranslationY() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void bioTakesTheKeyboardSlidesWithItAndSaveStaysOpenAndShowsTheBioWhenReopened() {
        EditFragment screen = openSettings("Bio");
        assertTrue(screen.editField.hasFocus());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        View layout = screen.getFragmentView();
        int full = layout.getHeight();
        // Shrinking by 150 px, as if the keyboard opened, moves the layout down by 150 at first;
        // idling then animates it back to 0.
        resize(layout, full - 150);
        assertEquals(150f, layout.getTranslationY(), 1);
        idle();
        assertEquals(0f, layout.getTranslationY(), 0);
        // A further shrink of 5 px is expected to leave the translation at 0.
        resize(layout, full - 155);
        assertEquals(0f, layout.getTranslationY(), 0);
        resize(layout, full);
        // Going back to full height from 155 px less starts the layout at -155, again within 1 px.
        assertEquals(-155f, layout.getTranslationY(), 1);
        idle();
        screen.editField.setText("Hiker");
        tap("Save");
        assertTrue(isOpen(screen));
        assertEquals("Saved", screen.statusView.getText().toString());
        assertEquals(View.VISIBLE, screen.statusView.getVisibility());
        // The "Saved" status hides itself within 3 seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.statusView.getVisibility());
        tap("Back");
        assertFalse(isOpen(screen));
        assertEquals("Hiker", ((EditFragment) tapThrough("Bio")).editField.getText().toString());
    }

    /** Opens the editor from a tap on the caption of the chat's Photo screen. */
    private EditorFragment openCaptionEditor(String caption) {
        PostedRunnablesTest.signInWithChat(this);
        PhotoSendFragment photos = tapThrough("Bob Stone", "More", "Photo");
        // The caption opens a dialog whose custom view holds the text field as its first child,
        // and the given caption is typed there before Edit is tapped.
        PhotoSendFragment.getCaptionView(photos).performClick();
        ((EditText) ((ViewGroup) latestAlert().findViewById(android.R.id.custom)).getChildAt(0)).setText(caption);
        return tapThrough("Edit");
    }

    @Test
    public void captionEditorAsksBeforeLeavingUnappliedChangesAndAppliesToTheCaption() {
        EditorFragment screen = openCaptionEditor("Sunset");
        assertEquals("Sunset", screen.editField.getText().toString());
        screen.editField.setText("Sunrise");
        tap("Back");
        assertTrue(isOpen(screen));
        assertTrue(latestAlert().isShowing());
        // Cancel on the alert keeps the editor open. After Apply the same Back closes it without
        // asking.
        tap("Cancel");
        tap("Apply");
        tap("Back");
        assertFalse(isOpen(screen));
        assertEquals("Sunrise", PhotoSendFragment.getCaptionView((PhotoSendFragment) top()).getText().toString());
    }

    private static void drag(View view, float... xy) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // Pairs in xy are points: the first becomes ACTION_DOWN, the last ACTION_UP and the
            // ones between ACTION_MOVE. Each event time moves forward by the pair's index.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, action, xy[i], xy[i + 1], 0));
        }
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dragTurnsTheLayerAndCommitGoesBackToDrawing() {
        EditorFragment screen = openCaptionEditor("");
        EditorHost host = screen.editorHost;
        float cx = host.getWidth() / 2f;
        float cy = host.getHeight() / 2f;
        // From the right of centre to below it, passing the diagonal, is a quarter turn around the
        // centre. The last point repeats so that UP lands where the final MOVE ended.
        drag(host, cx + 50, cy, cx + 35, cy + 35, cx, cy + 50, cx, cy + 50);
        // After the quarter turn, the layer colour is found at 185/256 of the width and height but
        // not at 200/256.
        assertEquals("a square turned by a right angle", Color.rgb(255, 149, 0), drawnAt(host, 185 / 256f, 185 / 256f));
        assertEquals(0, drawnAt(host, 200 / 256f, 200 / 256f));
        // The finished drag leaves no rotation in progress and selects tool 1 with brush 0, which
        // is also written to preferences.
        assertNull(host.overlay.rotation);
        assertEquals(1, screen.toolsPanel.selected);
        assertEquals(Brush.BRUSHES.get(0), screen.brush);
        assertEquals(0, screen.getSettings().preferences.getInt("brush", -1));

        tap("Brushes");
        tap("Rotate");
        // A drag with the Rotate tool chosen closes the tool, selects tool 0 again and leaves the
        // drawn layer as it was.
        drag(host, cx + 50, cy, cx, cy + 50, cx, cy + 50);
        assertFalse(EditorFragment.isToolOpen(screen));
        assertEquals(0, screen.toolsPanel.selected);
        assertEquals(Color.rgb(255, 149, 0), drawnAt(host, 185 / 256f, 185 / 256f));
    }

    @Test
    public void shippingAddressImeNextMovesAndDoneValidates() {
        PaymentFormFragment form = NetChatsTest.openInvoice(this, server.createInvoice("Tea", 1, "USD"));
        EditorScreen screen = tapThrough("Shipping address");
        screen.fields[0].setText(" Main 1 ");
        // IME_ACTION_NEXT moves focus to the next field, and the first field is later seen trimmed
        // to "Main 1".
        screen.fields[0].onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(screen.fields[1].isFocused());
        screen.fields[1].setText("Paris");
        screen.fields[2].setText("FR");
        screen.fields[3].onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Main 1", screen.fields[0].getText().toString());
        // A missing postcode is only refused by the server, whose error reaches the payment form.
        NetChatsTest.waitForError(form, "ADDRESS_INVALID");

        screen.fields[3].setText("75001 ");
        tap("Apply");
        // With the postcode trimmed, the form shows all four fields joined by ", ".
        waitFor(() -> "Main 1, Paris, FR, 75001".contentEquals(form.shippingView.getText()));
        tap("Back");
        assertEquals(form, top());
    }
}
