/*
 * Lines can arrive from any thread through addLine into a lock-guarded list. Later view changes go
 * through post, which wraps an action number in a runnable for the UI thread. The static helpers
 * touch the views directly, so they need the UI thread and the views that createView builds.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ClickListener;
import unnamed.LogScreenRunnable;
import unnamed.LocaleController;

/**
 * A log screen that other threads drive through posted actions: progress on and off, error on and
 * off, new lines with the count in the title, scroll to the last line, and close (its back button
 * posts the close too).
 */
public class LogScreen extends BaseFragment {
    /**
     * Shared with other threads, and both addLine and updateLines hold its monitor when touching
     * it.
     */
    private final ArrayList<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    public ProgressBar progressView;
    public TextView errorView;
    public ListView listView;

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        layout.addView(progressView);
        errorView = new TextView(context);
        errorView.setText(LocaleController.getString(R.string.ErrorOccurred));
        errorView.setVisibility(View.GONE);
        layout.addView(errorView);
        listView = new ListView(context);
        // The adapter gets its own list, filled only by copying from lines in updateLines.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        layout.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        // Shows any lines added before the view existed and sets the first title.
        updateLines(this);
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                // The close is posted rather than run here, so it queues behind any actions
                // already posted.
                if (id == -1) {
                    post(-1);
                }
            }
        });
        return fragmentView = layout;
    }

    /** Posts one of the screen's actions to the UI thread. */
    public void post(int action) {
        AndroidUtilities.runOnUIThread(new LogScreenRunnable(this, action));
    }

    public void addLine(String line) {
        synchronized (lines) {
            lines.add(line);
        }
        // Both actions are posted only after the line is stored, so each sees it.
        post(4);
        post(5);
    }

    public static void showProgress(LogScreen screen) {
        screen.progressView.setVisibility(View.VISIBLE);
    }

    public static void hideProgress(LogScreen screen) {
        screen.progressView.setVisibility(View.GONE);
    }

    public static void showError(LogScreen screen) {
        screen.errorView.setVisibility(View.VISIBLE);
    }

    public static void hideError(LogScreen screen) {
        screen.errorView.setVisibility(View.GONE);
    }

    public static void updateLines(LogScreen screen) {
        synchronized (screen.lines) {
            // ArrayAdapter turns notifyOnChange back on after each notifyDataSetChanged, so it is
            // switched off again here to stop clear and addAll each firing a refresh. The copy
            // stays under the lock, and the single notify runs outside it.
            screen.adapter.setNotifyOnChange(false);
            screen.adapter.clear();
            screen.adapter.addAll(screen.lines);
        }
        screen.adapter.notifyDataSetChanged();
        screen.actionBar.setTitle(LocaleController.formatString("EntriesCount", R.string.EntriesCount, screen.adapter.getCount()));
    }

    public static void scrollToLast(LogScreen screen) {
        // With an empty list, the position passed is -1.
        screen.listView.setSelection(screen.adapter.getCount() - 1);
    }

    public static void close(LogScreen screen) {
        screen.finishFragment();
    }
}
