/*
 * Builds every row up front into a plain ViewGroup, with no recycling. attach stores the list and
 * the click callback, then each notifyDataSetChanged clears the list and creates, binds and adds
 * one holder per item.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Makes and fills the rows of a list; a selectable row takes clicks. The list it is attached to
 * is filled again on each notifyDataSetChanged.
 */
public abstract class SelectionAdapter {
    private ViewGroup listView;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(ItemViewHolder holder, int position);
    }

    public abstract boolean isSelectable(ItemViewHolder holder);

    public abstract int getItemCount();

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public void attach(ViewGroup listView, OnItemClick onItemClick) {
        this.listView = listView;
        this.onItemClick = onItemClick;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Before attach there is no list, so changes are ignored.
        if (listView == null) {
            return;
        }
        // Old rows go first so that a refill does not duplicate them.
        listView.removeAllViews();
        for (int i = 0; i < getItemCount(); i++) {
            ItemViewHolder holder = onCreateViewHolder(listView, 0);
            onBindViewHolder(holder, i);
            // The click lambda needs a final copy of i; the position stays fixed until the next
            // refill.
            int position = i;
            if (isSelectable(holder) && onItemClick != null) {
                holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(holder, position));
            }
            listView.addView(holder.itemView);
        }
    }
}
