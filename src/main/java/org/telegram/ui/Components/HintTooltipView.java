package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

import unnamed.AndroidUtilities;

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

    /** Hides the view, fading it out when animated. */
    public void hide(boolean animated) {
        if (animated) {
            animate().alpha(0f).setDuration(150).withEndAction(() -> setVisibility(GONE));
        } else {
            setVisibility(GONE);
        }
    }
}
