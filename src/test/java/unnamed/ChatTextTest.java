package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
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
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatTextTest extends ScreenTest {

    @Test
    public void passportIntroLinkOpensItsPageAndStaysWithin100dp() {
        openSettings("Passport");
        PassportScreen screen = tapThrough("passport", "Choose");
        Spanned text = (Spanned) screen.infoView.getText();
        LinkClickableSpan link = text.getSpans(0, text.length(), LinkClickableSpan.class)[0];
        link.onClick(screen.infoView);
        assertEquals("https://example.org/passport", shadowOf(activity).getNextStartedActivity().getDataString());
        screen.infoView.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(screen.infoView.getMeasuredHeight() <= AndroidUtilities.dp(100));
        TextPaint paint = new TextPaint();
        link.updateDrawState(paint);
        assertTrue(paint.isUnderlineText());
    }

    @Test
    public void messageTranslationOrItsErrorShows() {
        server.addTranslation("Hallo", "en", "Hello");
        ChatMediaTest.chatWith(this, "Hallo", "Tschüss");
        tapThrough("Hallo", "Translate");
        waitFor(() -> findText(latestAlert().getWindow().getDecorView(), "Hello") != null);
        latestAlert().dismiss();
        tapThrough("Tschüss", "Translate");
        waitFor(() -> findText(latestAlert().getWindow().getDecorView(), "TRANSLATE_REQ_FAILED") != null);
    }

    @Test
    public void messageLinksSheetOpensTheTappedLink() {
        ChatMediaTest.chatWith(this, "See https://a.example.org and https://b.example.org");
        tapThrough("See https://a.example.org and https://b.example.org", "Links", "https://b.example.org");
        assertEquals("https://b.example.org", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tagAndReservedSpansTakeTheirGivenWidth() {
        SpanHostView host = new SpanHostView(activity);
        host.setTaggedText("Name", 40);
        TextPaint paint = host.getPaint();
        assertEquals(Layout.getDesiredWidth("Name ", paint) + 40, Layout.getDesiredWidth(host.getText(), paint), 0.5f);
        assertEquals(40, host.tagSpan.getSize(null, "anything", 0, 3, null));

        int[] asked = new int[2];
        SpannableString reserved = new SpannableString("ab");
        reserved.setSpan(new DelegatingReplacementSpan((p, t, start, end, fm) -> {
            asked[0] = start;
            asked[1] = end;
            return 25;
        }), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        assertEquals(Layout.getDesiredWidth("a", paint) + 25, Layout.getDesiredWidth(reserved, paint), 0.5f);
        assertEquals(1, asked[0]);
        assertEquals(2, asked[1]);
    }

    @Test
    public void emojiOnlyMessageGetsTheLineHeightAndShrinksToFit() {
        String emoji = "\uD83D\uDE00".repeat(200);
        ChatActivity chat = ChatMediaTest.chatWith(this, emoji, "Hi \uD83D\uDE00");
        waitFor(() -> chat.listView.getChildCount() == 2);
        assertTrue(chat.listView.getChildAt(0) instanceof TextView);
        AutoFitTextView line = (AutoFitTextView) ((ViewGroup) chat.listView.getChildAt(1)).getChildAt(0);
        Spanned text = (Spanned) line.getText();
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(200, spans.length);
        Paint.FontMetricsInt fm = line.getPaint().getFontMetricsInt();
        assertEquals(fm.descent - fm.ascent, spans[0].getSize());
        assertFalse(line.setText(emoji));
        assertTrue(line.getFitScale() < 1f);
    }

    @Test
    public void overlayButtonTakesTapsOnlyWhenFullyShown() {
        int[] taps = new int[1];
        Container container = new Container(activity, "Done \u2705", "Open", () -> taps[0]++);
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        assertEquals(1, ((Spanned) container.titleView.getText()).getSpans(0, 7, AbsoluteSizeSpan.class).length);
        ChatMediaTest.tap(container.actionButton);
        idle();
        assertEquals(0, taps[0]);
        container.show();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ChatMediaTest.tap(container.actionButton);
        idle();
        assertEquals(1, taps[0]);
    }
}
