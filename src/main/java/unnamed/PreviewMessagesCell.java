package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * Two sample chat messages drawn in the chat text size (BuildFlags.fontSize).
 */
public class PreviewMessagesCell extends LinearLayout {
    public final ActionBarLayout parentLayout;
    public final int type;
    public final TextView[] messages = new TextView[2];

    public PreviewMessagesCell(Context context, ActionBarLayout parentLayout, int type) {
        super(context);
        this.parentLayout = parentLayout;
        this.type = type;
        setOrientation(VERTICAL);
        setBackgroundColor(Theme.getColor("chat_wallpaper"));
        int[] texts = {R.string.FontSizePreviewReply, R.string.FontSizePreviewLine1};
        for (int a = 0; a < messages.length; a++) {
            messages[a] = new TextView(context);
            messages[a].setText(LocaleController.getString(texts[a], "FontSizePreview"));
            messages[a].setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            messages[a].setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
            messages[a].setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
            addView(messages[a], LayoutHelper.createParamsWithMargins(-2, -2, 10, 6, 60, 6));
        }
        updateTextSize();
    }

    public void updateTextSize() {
        for (TextView message : messages) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, BuildFlags.fontSize);
        }
    }
}
