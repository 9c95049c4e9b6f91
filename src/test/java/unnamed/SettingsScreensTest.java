/*
 * Checks settings screens end to end: username links, the LED colour and notification frequency
 * dialogs and their effect on posted notifications, wallpaper preview colours, the video preload
 * size, message text size, emoji packs, the translator settings, saved items and storage usage.
 * Values are checked both on screen and in the preferences that hold them, and several tests leave
 * and reopen a screen to show the value is read back. collect gathers views of one type out of a
 * dialog's window, and tapLink fakes a finger on a text link.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.owlgram.android.OwlConfig;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Cells.TextColorCell;
import org.telegram.ui.TextSizeSettingsScreen;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends ScreenTest {

    /** Touches the text's first link as a finger does. */
    static void tapLink(TextView view) {
        // Lays out pending views first, because getLayout is null until the view has been laid
        // out.
        idle();
        Spanned text = (Spanned) view.getText();
        // Start offset of the first link; the array index fails if the text has no ClickableSpan.
        int start = text.getSpanStart(text.getSpans(0, text.length(), ClickableSpan.class)[0]);
        Layout layout = view.getLayout();
        // Layout coordinates are relative to the text area, so the padding is added, and the extra
        // pixel lands inside the link's first character rather than on its edge.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(start) + 1;
        float y = view.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(start)) + 1;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String clickLink(TextView cell) {
        tapLink(cell);
        // Takes and removes the next started activity's intent, so each call sees only what its
        // own tap started.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void usernameLinksOpenTheMarketplacePage() {
        server.setUsername(server.registerUser("+1 555 0150", "Al", "Ice"), "alice");
        UsernameSettingsFragment screen = openSettings("Username");
        screen.usernameField.setText("alice");
        // The hint has to be visible right after setText, with no looper run in between.
        assertEquals(View.VISIBLE, screen.hintCell.getVisibility());
        assertEquals("https://fragment.com/username/alice", clickLink(screen.infoCell));
        assertEquals("https://fragment.com/username/alice", clickLink(screen.hintCell));
        // The info row reads the field at click time.
        screen.usernameField.setText("bob");
        assertEquals("https://fragment.com/username/bob", clickLink(screen.infoCell));
    }

    /**
     * Depth-first; a matching view is added and its children are not searched.
     */
    private static <T extends View> void collect(View view, ArrayList<T> out, Class<T> type) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, type);
            }
        }
    }

    private ArrayList<ColorOptionView> openColorDialog() {
        tap("LED Color");
        ArrayList<ColorOptionView> options = new ArrayList<>();
        // The options live in the dialog's own window, so the search starts from that window's
        // decor view.
        collect(latestAlert().getWindow().getDecorView(), options, ColorOptionView.class);
        return options;
    }

    @Test
    public void ledColourPickedInTheDialogIsSavedOnlyOnSaveAndLightsTheNotifications() {
        // Posts a message between two new users; the notification it raises is the one checked at
        // the end.
        server.postMessage(server.registerUser("+1 555 0101", "Bob", "Stone"), server.registerUser("+1 555 0100", "Ann", "Lee"), "Hi");
        NotificationColorScreen screen = openSettings("LED Color");
        ArrayList<ColorOptionView> options = openColorDialog();
        // One option for each colour in colorsToSave.
        assertEquals(TextColorCell.colorsToSave.length, options.size());
        options.get(2).performClick();
        // Clicking an option checks it and unchecks the others, as option 5 shows.
        assertTrue(options.get(2).isChecked());
        assertFalse(options.get(5).isChecked());
        confirmAlert();
        assertEquals(TextColorCell.colorsToSave[2], NotificationColorScreen.getPreferences().getInt("LedColor", 0));
        assertEquals(TextColorCell.colorsToSave[2], screen.ledColorCell.currentColor);

        options = openColorDialog();
        assertTrue(options.get(2).isChecked());
        options.get(4).performClick();
        // Cancel drops the pick of option 4, and the saved colour stays the one at index 2.
        tap("Cancel");
        assertEquals(TextColorCell.colorsToSave[2], NotificationColorScreen.getPreferences().getInt("LedColor", 0));

        // Backs out of both screens, then waits for the first notification's channel to show
        // lights in the saved colour.
        tapBack(screen);
        tapBack(top());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        waitFor(() -> {
            NotificationChannel channel = manager.getNotificationChannel(shadowOf(manager).getAllNotifications().get(0).getChannelId());
            return channel.shouldShowLights() && channel.getLightColor() == TextColorCell.colorsToSave[2];
        });
    }

    @Test
    public void notificationFrequencyHoldsBackNewNotificationsPastItsLimitUntilItsMinutesPass() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        NotificationColorScreen screen = openSettings("LED Color");
        tap("Notification frequency");
        ArrayList<NumberPicker> pickers = new ArrayList<>();
        collect(latestAlert().getWindow().getDecorView(), pickers, NumberPicker.class);
        // Picker values count from 0: value 1 of the first picker shows "2 times" and value 4 of
        // the third shows "5 minutes".
        pickers.get(0).setValue(1);
        pickers.get(2).setValue(4);
        // Reads each picker's visible label as displayedValues[value].
        assertEquals(List.of("2 times", "per", "5 minutes"), pickers.stream().map(picker -> picker.getDisplayedValues()[picker.getValue()]).toList());
        confirmAlert();
        assertEquals("Notification frequency: 2 times per 5 minutes", screen.frequencyRow.getText().toString());
        for (String name : new String[]{"Bob", "Cat", "Dan"}) {
            // Builds distinct numbers from the name's length, 3, and its first letter's code mod
            // 10. For example, Bob gives "+1 555 0236", Cat "+1 555 0237" and Dan "+1 555 0238".
            server.postMessage(server.registerUser("+1 555 02" + name.length() + name.charAt(0) % 10, name, "Stone"), me, "Hi");
        }
        tapBack(screen);
        tapBack(top());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Three messages against a limit of two per five minutes: waits for two, then settles and
        // checks that no third one arrived late.
        waitFor(() -> shadowOf(manager).size() == 2);
        settle();
        assertEquals(2, shadowOf(manager).size());
        // Advances the main looper's clock past the five-minute window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Walks the same path out of the settings as before, after which the held-back third
        // notification is expected.
        tapThrough("More", "Settings", "LED Color", "Back", "Back");
        waitFor(() -> shadowOf(manager).size() == 3);
        // Picking Off clears the limit, and the row drops its suffix.
        tapThrough("More", "Settings", "LED Color", "Notification frequency: 2 times per 5 minutes", "Off");
        assertEquals("Notification frequency", ((NotificationColorScreen) top()).frequencyRow.getText().toString());
    }

    @Test
    public void wallpaperPreviewFallsBackToTheThemeColours() {
        // Each colour has to equal its theme key's colour, and the pattern colour has to be 0.
        WallpaperColorSource colors = ((WallpaperPreviewScreen) openSettings("Background Preview")).page.colors;
        assertEquals(Theme.getColor("chat_wallpaper"), colors.getColor1());
        assertEquals(Theme.getColor("chat_wallpaper_gradient_to"), colors.getColor2());
        assertEquals(Theme.getColor("chat_wallpaper_gradient_to2"), colors.getColor3());
        assertEquals(Theme.getColor("chat_wallpaper_gradient_to3"), colors.getColor4());
        assertEquals(0, colors.getPatternColor());
    }

    @Test
    public void preloadSizeShowsInInfoEnablesLargeVideosAboveTwoMegabytesAndIsSaved() {
        AutoDownloadController screen = openSettings("Videos");
        assertTrue(screen.infoCell.getText().toString().contains("2.0 MB"));
        assertFalse(screen.checkCells[0].isEnabled());

        SeekBar bar = screen.sizeCell.seekBar;
        long now = SystemClock.uptimeMillis();
        // A tap one pixel inside the bar's right end moves the bar close to its maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        int size = screen.sizeCell.getSize();
        // Over 10 MB now, shown in the info text in the same format, with the first check cell
        // enabled.
        assertTrue(size > 10 * 1024 * 1024);
        assertTrue(screen.infoCell.getText().toString().contains(AndroidUtilities.formatFileSize(size, false)));
        assertTrue(screen.checkCells[0].isEnabled());
        tap("Back");
        // The reopened screen has to show the same size and the same enabled cell.
        screen = tapThrough("Videos");
        assertTrue(screen.infoCell.getText().toString().contains(AndroidUtilities.formatFileSize(size, false)));
        assertTrue(screen.checkCells[0].isEnabled());
    }

    @Test
    public void textSizeStepsAreSavedAndReadBackOnLoad() {
        // Opens the chat with Bob once and returns, so that it can be reopened after the font
        // change.
        tapBack(ChatMediaTest.chatWith(this, "Hi"));
        FontSizePreview preview = this.<TextSizeSettingsScreen>tapThrough("More", "Settings", "Message text size").preview;
        // One forward step has to make the saved size 17 straight away.
        assertTrue(preview.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(17, BuildFlags.getPreferences().getInt("fons_size", 0));
        TextView message = FontSizePreview.getMessagesCell(preview).messages[0];
        // 17 dp converted to pixels for this display, the size a message must now use.
        float size17 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, activity.getResources().getDisplayMetrics());
        assertEquals(size17, message.getTextSize(), 0.01f);
        tapBack(top());
        tapBack(top());
        tapThrough("Bob Stone");
        // The reopened chat draws its message at the same size.
        assertEquals(size17, findText(top().getFragmentView(), "Hi").getTextSize(), 0.01f);

        // The bar stops at the last step, 30.
        for (int i = 0; i < 20; i++) {
            preview.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        }
        assertEquals(30, BuildFlags.getPreferences().getInt("fons_size", 0));
        // Click is not an action the preview handles.
        assertFalse(preview.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        // Overwrites the field, so loadConfig has to read 30 back from the preferences.
        BuildFlags.fontSize = 16;
        BuildFlags.loadConfig();
        assertEquals(30, BuildFlags.fontSize);
    }

    /**
     * Creates a pack folder under the packs directory and, unless font is null, an empty font file
     * inside it. Folder names carry a _v suffix, while rows are looked up by the bare name, so
     * Mono_v1 is found as Mono.
     */
    private static File pack(String dirName, String font) throws Exception {
        File dir = new File(FontPackFiles.getPacksDir(), dirName);
        dir.mkdirs();
        if (font != null) {
            // createNewFile is asserted, so a file left over from an earlier run fails the test.
            assertTrue(new File(dir, font).createNewFile());
        }
        return dir;
    }

    @Test
    public void emojiSetSelectionIsSavedAndUnusedPacksDeleted() throws Exception {
        File sans = pack("Sans_v2", "Sans.ttf");
        File mono = pack("Mono_v1", "Mono.ttf");
        // Broken gets no font file.
        File broken = pack("Broken_v1", null);
        pack("Odd pack_v1", "Odd pack.ttf");
        EmojiPackScreen screen = openSettings("Emoji sets");
        assertNotNull(findText(screen.getFragmentView(), "Mono"));
        // Each pack shows in its own font; the default set and a name that is no font name do not.
        waitFor(() -> ((TextView) find(screen.getFragmentView(), "Mono")).getTypeface() != Fonts.defaultTypeface);
        assertSame(Fonts.defaultTypeface, ((TextView) find(screen.getFragmentView(), "default")).getTypeface());
        assertSame(Fonts.defaultTypeface, ((TextView) find(screen.getFragmentView(), "Odd pack")).getTypeface());
        tap("Sans");
        // The pick is stored as "Sans", without the folder's suffix.
        assertEquals("Sans", OwlConfig.getPreferences().getString("emojiPackSelected", null));
        assertTrue(((android.widget.CheckedTextView) find(screen.getFragmentView(), "Sans")).isChecked());

        // Sans, the selected pack, stays; Mono and Broken are deleted, and Mono's row disappears.
        tap("Delete unused");
        assertTrue(sans.exists());
        assertFalse(mono.exists());
        assertFalse(broken.exists());
        assertNull(findText(screen.getFragmentView(), "Mono"));
    }

    @Test
    public void translationTargetIsEditedAndAProviderPickSavesItAndResetsTheTarget() {
        TranslationSettingsScreen screen = openSettings("Translator");
        EditScreen editor = tapThrough("Translate to: app");
        // Backing out with no change closes the editor and shows no dialog.
        tapBack(editor);
        assertFalse(isOpen(editor));
        assertNull(ShadowDialog.getLatestDialog());
        editor = tapThrough("Translate to: app");
        editor.editField.setText("de");
        // With an edit, back keeps the editor open behind an alert, and confirming the alert
        // closes the editor and drops the edit.
        tapBack(editor);
        assertTrue(isOpen(editor));
        confirmAlert();
        assertFalse(isOpen(editor));
        assertEquals("Translate to: app", screen.targetRow.getText().toString());
        editor = tapThrough("Translate to: app");
        editor.editField.setText("de");
        // Done saves the typed target.
        tap("Done");
        assertEquals("Translate to: de", screen.targetRow.getText().toString());
        assertEquals("de", OwlConfig.getPreferences().getString("translationTarget", null));
        // Picking a provider closes the dialog, saves its index (2 for the one tapped) and resets
        // the target to app. Reading with the default "app" accepts either a removed key or the
        // value app.
        tap("Translation provider: Google");
        tap("DeepL");
        assertFalse(latestAlert().isShowing());
        assertEquals(2, OwlConfig.getPreferences().getInt("translationProvider", 0));
        assertEquals("app", OwlConfig.getPreferences().getString("translationTarget", "app"));
        assertEquals("Translation provider: DeepL", screen.providerRow.getText().toString());
        assertEquals("Translate to: app", screen.targetRow.getText().toString());
    }

    @Test
    public void savedMessagesAreListedAndRemovedUntilNoneRemain() {
        ChatActivity chat = ChatMediaTest.chatWith(this, "First", "Second", "Third");
        for (String text : new String[]{"First", "Second", "Third"}) {
            // Each message is saved through its own menu.
            tapThrough(text, "Save");
        }
        long firstId = SavedList.getItems(0).get(0).id;
        // Adds two more entries: local id 1000 on account 0, and an account 1 entry with the same
        // id as First.
        SavedList.save(0, 1000, "Local", null);
        SavedList.save(1, firstId, "Other account", null);
        tapBack(chat);
        SavedListFragment screen = tapThrough("More", "Settings", "Saved items");
        ViewGroup rows = (ViewGroup) screen.getFragmentView();
        assertEquals("First", ((TextView) rows.getChildAt(0)).getText().toString());
        tap("Local");
        tap("Remove");
        // Removing an entry deletes its preference key.
        assertFalse(SavedList.preferences.contains(SavedList.keyFor(0, 1000)));
        assertNull(findText(rows, "Local"));

        tap("Second");
        tap("Remove");
        assertNull(findText(rows, "Second"));
        assertNotNull(findText(rows, "First"));
        assertNotNull(findText(rows, "Third"));
        // The screen stays open while items remain.
        assertTrue(isOpen(screen));

        tap("First");
        tap("Remove");
        tap("Third");
        tap("Remove");
        // Both accounts end up empty, including account 1's entry, and the screen closes itself
        // once nothing is left.
        assertTrue(SavedList.getItems(0).isEmpty());
        assertTrue(SavedList.getItems(1).isEmpty());
        assertFalse(isOpen(screen));
    }

    @Test
    public void storageUsageShowsTheAppsSize() {
        LoaderScreen screen = openSettings("Storage usage");
        waitFor(() -> screen.resultView.length() > 0);
        // Digits and dots, a space, an optional K, M or G, then B.
        assertTrue(screen.resultView.getText().toString().matches("[0-9.]+ [KMG]?B"));
    }
}
