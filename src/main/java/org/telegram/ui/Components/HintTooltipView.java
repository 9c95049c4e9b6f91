package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * A hint or tooltip shown over a screen until it is hidden.
 */
public class HintTooltipView extends TextView {
    public HintTooltipView(Context context) {
        super(context);
        setBackgroundColor(Theme.getColor("actionBarDefault"));
        setTextColor(Theme.getColor("actionBarDefaultTitle"));
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6), AndroidUtilities.dp(10), AndroidUtilities.dp(6));
        setVisibility(GONE);
    }

    public void show(CharSequence text) {
        setText(text);
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    /** Shows the text for the given time, then fades out. */
    public void showFor(CharSequence text, long duration) {
        show(text);
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 10), duration);
    }

    public static void hideTooltip(HintTooltipView view) {
        view.hide(true);
    }

    /** Hides the view, fading it out when animated. */
    public void hide(boolean animated) {
        if (animated) {
            animate().alpha(0f).setDuration(150).withEndAction(() -> setVisibility(GONE));
        } else {
            setVisibility(GONE);
        }
    }
}
