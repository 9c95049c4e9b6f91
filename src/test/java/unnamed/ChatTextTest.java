/*
 * Robolectric tests for how text is shown and acted on: the passport intro link opens its page,
 * fits within 100dp and is underlined; a translation can be copied or its error shown; the links
 * sheet opens the tapped link; and an emoji-only message gets spans sized to the line height and
 * shrinks to fit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatTextTest extends ScreenTest {

    @Test
    public void passportIntroLinkOpensItsPageAndStaysWithin100dp() {
        openSettings("Passport");
        PassportScreen screen = tapThrough("passport", "Choose");
        Spanned text = (Spanned) screen.infoView.getText();
        // The first link span is kept to check its underline once it is drawn.
        LinkClickableSpan link = text.getSpans(0, text.length(), LinkClickableSpan.class)[0];
        SettingsScreensTest.tapLink(screen.infoView);
        assertEquals("https://example.org/passport", shadowOf(activity).getNextStartedActivity().getDataString());
        // Measured at an exact width of 60 px with unbounded height, the text must not grow past
        // dp(100).
        screen.infoView.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(screen.infoView.getMeasuredHeight() <= AndroidUtilities.dp(100));
        TextPaint paint = new TextPaint();
        link.updateDrawState(paint);
        assertTrue(paint.isUnderlineText());
    }

    @Test
    public void messageTranslationOrItsErrorShows() {
        // Only "Hallo" has a translation, so translating "Tschüss" is expected to show the
        // TRANSLATE_REQ_FAILED error.
        server.addTranslation("Hallo", "en", "Hello");
        ChatMediaTest.chatWith(this, "Hallo", "Tschüss");
        tapThrough("Hallo", "Translate");
        waitFor(() -> findText(latestAlert().getWindow().getDecorView(), "Hello") != null);
        // Copy puts the translation on the clipboard and dismisses the alert.
        tap("Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(latestAlert().isShowing());
        tapThrough("Tschüss", "Translate");
        waitFor(() -> findText(latestAlert().getWindow().getDecorView(), "TRANSLATE_REQ_FAILED") != null);
    }

    @Test
    public void messageLinksSheetOpensTheTappedLink() {
        ChatMediaTest.chatWith(this, "See www.a.example.org/north and https://b.example.org");
        tapThrough("See www.a.example.org/north and https://b.example.org", "Links", "https://b.example.org");
        assertEquals("https://b.example.org", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tapThrough("See www.a.example.org/north and https://b.example.org", "Links", "www.a.example.org/north");
        assertEquals("http://www.a.example.org/north", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emojiOnlyMessageGetsTheLineHeightAndShrinksToFit() {
        // The string holds 200 copies of one emoji, written as a surrogate pair of two chars each.
        String emoji = "\uD83D\uDE00".repeat(200);
        ChatActivity chat = ChatMediaTest.chatWith(this, emoji, "Hi \uD83D\uDE00");
        waitFor(() -> chat.listView.getChildCount() == 2);
        assertTrue(chat.listView.getChildAt(0) instanceof TextView);
        // The test expects the emoji-only message as list child 1, whose first child is an
        // AutoFitTextView, and the other message as a plain TextView at child 0.
        AutoFitTextView line = (AutoFitTextView) ((ViewGroup) chat.listView.getChildAt(1)).getChildAt(0);
        Spanned text = (Spanned) line.getText();
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        // One AbsoluteSizeSpan per emoji, each sized to the font's line height, descent minus
        // ascent.
        assertEquals(200, spans.length);
        Paint.FontMetricsInt fm = line.getPaint().getFontMetricsInt();
        assertEquals(fm.descent - fm.ascent, spans[0].getSize());
        // This setText returns a boolean, expected to be false here. A fit scale below 1 shows
        // that the long line was scaled down.
        assertFalse(line.setText(emoji));
        assertTrue(line.getFitScale() < 1f);
    }
}
