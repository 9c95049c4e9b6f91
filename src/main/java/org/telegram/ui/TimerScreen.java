/*
 * Counts seconds on screen: onResume posts a ticking runnable one second out and onPause drops it.
 * seconds keeps its count across pauses.
 */
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.DelayedRefreshRunnable;
import unnamed.LocaleController;

/**
 * Timer screen: counts the seconds while it is shown. Each resume registers a new ticking
 * runnable; a runnable that is no longer registered stops at its next tick.
 */
public class TimerScreen extends BaseFragment {
    private Runnable timerRunnable;
    private int seconds;
    public TextView timerView;

    public static Runnable getTimerRunnable(TimerScreen screen) {
        return screen.timerRunnable;
    }

    public void tick() {
        // tick is the only place seconds grows, and it redraws right away.
        seconds++;
        updateTimer();
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.Timer));
        timerView = new TextView(context);
        timerView.setGravity(Gravity.CENTER);
        timerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
        timerView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        // Has to come after the TextView is created, since updateTimer writes to it.
        updateTimer();
        return fragmentView = timerView;
    }

    private void updateTimer() {
        // Minutes are not capped: 75 seconds shows 1:15 and 3600 shows 60:00. Locale.US keeps the
        // digits Western.
        timerView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onResume() {
        // A new runnable on each resume, so a resume after a pause replaces the one that onPause
        // cleared.
        timerRunnable = new DelayedRefreshRunnable(this);
        AndroidUtilities.runOnUIThread(timerRunnable, 1000);
    }

    @Override
    public void onPause() {
        timerRunnable = null;
    }
}
