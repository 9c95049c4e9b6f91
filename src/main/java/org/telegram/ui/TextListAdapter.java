/*
 * Holds the strings of a list with one line per row. setItems swaps in a new list and works out
 * removals, moves and insertions by replaying them on a copy of the old list. The other mutators
 * change one row and send its notice directly.
 */
package org.telegram.ui;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidUtilities;
import unnamed.BatchingCallback;
import unnamed.ItemViewHolder;
import unnamed.ListUpdateCallbackAdapter;
import unnamed.RecyclerAdapter;
import org.telegram.ui.ActionBar.Theme;

/** The rows of ListScreen: one line of text each. */
public class TextListAdapter extends RecyclerAdapter {
    public final ArrayList<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
        return new ItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    /**
     * Takes a new list of distinct items and tells the list the removals, insertions and moves
     * that turn the old one into it.
     */
    public void setItems(List<String> newItems) {
        // items already holds the new list before any notice is sent; current is the old list,
        // which the passes below turn into the new one.
        ArrayList<String> current = new ArrayList<>(items);
        items.clear();
        items.addAll(newItems);
        BatchingCallback callback = new BatchingCallback(new ListUpdateCallbackAdapter(this));
        // Walking backward keeps the indices of rows not yet checked valid after a removal.
        for (int i = current.size() - 1; i >= 0; i--) {
            if (!newItems.contains(current.get(i))) {
                current.remove(i);
                callback.onRemoved(i, 1);
            }
        }
        for (int i = 0; i < newItems.size(); i++) {
            // Example: old [A,B,C], new [C,A,D]. The first pass removes B at 1, leaving [A,C].
            // Here C is found at 1 and moved to 0, A is then already in place, and D is missing,
            // so it is inserted at 2. indexOf returns the first match, so duplicate items would
            // throw this trace off.
            int at = current.indexOf(newItems.get(i));
            if (at < 0) {
                current.add(i, newItems.get(i));
                callback.onInserted(i, 1);
            } else if (at != i) {
                current.add(i, current.remove(at));
                callback.onMoved(at, i);
            }
        }
        callback.flushPending();
    }

    public void setItem(int position, String text) {
        items.set(position, text);
        notifyItemRangeChanged(position, null, 1);
    }

    public void moveItem(int from, int to) {
        // to is an index into the list after the removal.
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRangeRemoved(position, 1);
    }
}
