/*
 * Shows a checkbox above a hint that starts out invisible. A change of the checkbox is passed to a
 * ForwardingCallback along with the shared row. onSwitchChanged stores the state in that row,
 * tells toggle, and posts an animation of the hint toward full or zero alpha.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import unnamed.AndroidUtilities;
import unnamed.BaseScreen;
import unnamed.FloatingView;
import unnamed.ForwardingCallback;
import unnamed.PendingAnimation;
import unnamed.ToggleRow;
import unnamed.ToggleView;
import unnamed.TranslationAnimListener;

/**
 * Screen with a switch; switching it fades the floating view in or out and nudges it up or down.
 */
public class ToggleScreen extends BaseScreen {
    public CheckBox switchView;
    public final ToggleView toggle = new TranslationAnimListener(this);
    public final ToggleRow row = new ToggleRow();

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        switchView = new CheckBox(context);
        switchView.setText("Show hint");
        switchView.setOnCheckedChangeListener((button, checked) -> new ForwardingCallback(0, this, row).onToggle(checked));
        // -2, -2 is WRAP_CONTENT in both directions.
        frameLayout.addView(switchView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP));
        floatingView = new FloatingView(context);
        floatingView.setText("Hint");
        // Starts hidden, to match the unchecked switch.
        floatingView.setAlpha(0f);
        // -2 is WRAP_CONTENT width; the height is fixed at 36dp.
        frameLayout.addView(floatingView, new FrameLayout.LayoutParams(-2, AndroidUtilities.dp(36), Gravity.CENTER));
        return fragmentView = frameLayout;
    }

    /**
     * Static, so it takes the screen and the row explicitly; row.checked is written before toggle
     * and the animation run.
     */
    public static void onSwitchChanged(ToggleScreen screen, ToggleRow row, boolean checked) {
        row.checked = checked;
        screen.toggle.onToggle(checked);
        new PendingAnimation(screen.floatingView, checked ? 1f : 0f).post();
    }
}
