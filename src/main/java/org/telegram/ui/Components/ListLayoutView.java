/*
 * Keeps a list of items and shows one TextView per item. setItems replaces the list and passes a
 * DispatchRunnable2 for this view to the UI thread. updateList removes every child and adds a
 * fresh row for each item, in order.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.telegram.ui.ActionBar.Theme;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * A column of text rows (16sp, padded) rebuilt from its items on the UI turn after they are set.
 */
public class ListLayoutView extends LinearLayout {
    public final ArrayList<CharSequence> items = new ArrayList<>();

    public ListLayoutView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setItems(List<? extends CharSequence> newItems) {
        // items is final and public, so its contents are replaced in place; anyone holding the
        // list sees the new items at once, before any rows are rebuilt.
        items.clear();
        items.addAll(newItems);
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 16));
    }

    public static void updateList(ListLayoutView view) {
        // Old rows are never reused: every call drops all children and creates a new TextView per
        // item.
        view.removeAllViews();
        for (CharSequence item : view.items) {
            TextView row = new TextView(view.getContext());
            row.setTextSize(16);
            row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            row.setText(item);
            view.addView(row);
        }
    }
}
