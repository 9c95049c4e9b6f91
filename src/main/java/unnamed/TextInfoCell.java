/*
 * Grey explanation text: its colour comes from the theme key, with padding of 21 dp at the sides,
 * 10 at the top and 17 at the bottom.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/** Grey explanation text under a settings section. */
public class TextInfoCell extends TextView {
    public TextInfoCell(Context context) {
        super(context);
        setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(17));
    }
}
