/*
 * Lays out one command row horizontally. The command text takes the leftover width (width 0,
 * weight 1, wrapped height), and the description sits at its natural size to its right.
 * BotChatScreen puts commandStr into the message field when the row is tapped.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/**
 * A row of the bot command list: the command and what it does.
 */
public class BotCommandView extends LinearLayout {
    public final TextView command;
    public final TextView description;
    public String commandStr;

    public BotCommandView(Context context) {
        super(context);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        command = new TextView(context);
        command.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        addView(command, new LayoutParams(0, -2, 1f));
        description = new TextView(context);
        description.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        addView(description);
    }
}
