/*
 * Stacks a background view and a content frame that holds a 32dp status icon, and exposes them for
 * the caller to fill in.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The panel that shows the install outcome: a background, its content and an icon. */
public class InstallProgressPanel extends FrameLayout {
    public final View backgroundView;
    public final FrameLayout contentView;
    public final StatusIconView iconView;

    public InstallProgressPanel(Context context) {
        super(context);
        backgroundView = new View(context);
        addView(backgroundView);
        contentView = new FrameLayout(context);
        addView(contentView);
        iconView = new StatusIconView(context);
        contentView.addView(iconView, new FrameLayout.LayoutParams(AndroidUtilities.dp(32), AndroidUtilities.dp(32)));
        // Starts hidden and takes no layout space until something makes it visible.
        setVisibility(GONE);
    }
}
