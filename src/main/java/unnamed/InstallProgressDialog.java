/*
 * Builds the dialog as one vertical column: a 48dp status icon, the title, two message and
 * subtitle pairs, the action view and the outcome panel. Each is kept in a public field so other
 * code can update it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The app-update install dialog: a title, two message/subtitle pairs (current, outcome), an action and the outcome panel. */
public class InstallProgressDialog extends Dialog {
    public final AnimatedIconView statusIcon;
    public final TextView titleView;
    public final TextView[] messageViews = new TextView[2];
    public final TextView[] subtitleViews = new TextView[2];
    public final View actionView;
    public final InstallProgressPanel progressPanel;

    public InstallProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(statusIcon = new AnimatedIconView(context), new LinearLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48)));
        layout.addView(titleView = new TextView(context));
        for (int i = 0; i < 2; i++) {
            layout.addView(messageViews[i] = new TextView(context));
            layout.addView(subtitleViews[i] = new TextView(context));
        }
        // The second message and subtitle start fully transparent, so only the first pair is seen
        // until their alpha is changed.
        messageViews[1].setAlpha(0f);
        subtitleViews[1].setAlpha(0f);
        layout.addView(actionView = new TextView(context));
        layout.addView(progressPanel = new InstallProgressPanel(context));
        setContentView(layout);
    }
}
