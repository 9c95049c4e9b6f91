/*
 * A list screen that any thread can fill. setItems copies the new items into items under a lock,
 * then posts work to the UI thread through AsyncListScreenRunnable with a numeric code. That work
 * reloads the adapter and then picks the list or the empty state. The adapter reads items only in
 * reload, under the same lock, and keeps its own copy for drawing. The static methods give the
 * runnable access to the adapter and to the three states: progress, list and empty text, stacked
 * in one FrameLayout.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.LocaleController;
import unnamed.AsyncListScreenRunnable;

/**
 * A list screen that is given its items from any thread: the loading state, the new rows and the
 * list or empty state are posted to the UI thread.
 */
public class AsyncListScreen extends BaseFragment {
    /**
     * Written from any thread; every access holds its own lock.
     */
    private final ArrayList<String> items = new ArrayList<>();
    private final ListAdapter adapter = new ListAdapter();
    public ListView listView;
    public ProgressBar progressView;
    public TextView emptyView;

    public class ListAdapter extends BaseAdapter {
        /**
         * The UI thread's copy; the ListView reads only this, so writes to items never touch a
         * list being drawn.
         */
        private final ArrayList<String> rows = new ArrayList<>();

        public void reload() {
            rows.clear();
            synchronized (items) {
                // Copied under the lock so a setItems running at the same time cannot leave a
                // half-filled copy.
                rows.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row's position doubles as its id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row if there is one; padding is set again every time.
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(rows.get(position));
            view.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            return view;
        }
    }

    public static ListAdapter getAdapter(AsyncListScreen screen) {
        return screen.adapter;
    }

    /** Shows the loading state. */
    public static void showLoading(AsyncListScreen screen) {
        screen.progressView.setVisibility(View.VISIBLE);
        screen.listView.setVisibility(View.GONE);
        screen.emptyView.setVisibility(View.GONE);
    }

    /** Shows the list. */
    public static void showList(AsyncListScreen screen) {
        screen.progressView.setVisibility(View.GONE);
        screen.listView.setVisibility(View.VISIBLE);
    }

    /** Shows the empty state. */
    public static void showEmpty(AsyncListScreen screen) {
        screen.progressView.setVisibility(View.GONE);
        screen.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        layout.addView(listView);
        progressView = new ProgressBar(context);
        progressView.setVisibility(View.GONE);
        layout.addView(progressView, new FrameLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), android.view.Gravity.CENTER));
        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString(R.string.NoEntries));
        emptyView.setVisibility(View.GONE);
        // -2 is WRAP_CONTENT, so the text is only as big as it needs and sits in the centre.
        layout.addView(emptyView, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        return fragmentView = layout;
    }

    public void startLoading() {
        // Safe to call from any thread: only the post happens here.
        AndroidUtilities.runOnUIThread(new AsyncListScreenRunnable(this, 1));
    }

    public void setItems(ArrayList<String> newItems) {
        synchronized (items) {
            items.clear();
            // Copies the caller's list, so changing it later does not change the screen.
            items.addAll(newItems);
        }
        // Both posts go out in this order: the adapter reload is queued before the state change.
        AndroidUtilities.runOnUIThread(new AsyncListScreenRunnable(this, 0));
        // The code depends on the new items only: an empty list posts 3, any other posts 2.
        AndroidUtilities.runOnUIThread(new AsyncListScreenRunnable(this, newItems.isEmpty() ? 3 : 2));
    }
}
