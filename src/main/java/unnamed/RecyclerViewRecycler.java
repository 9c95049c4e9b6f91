/*
 * Supplies bound holders for RecyclerView positions. It reuses holders from an unbounded pool
 * before asking the adapter to create new ones, and resets discarded holders back into that pool.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Creates and binds the rows of a RecyclerView and keeps the rows that left it for reuse. */
public final class RecyclerViewRecycler {
    final RecyclerView recyclerView;
    final ArrayList<ItemViewHolder> mAttachedScrap = new ArrayList<>();
    final ArrayList<ItemViewHolder> pool = new ArrayList<>();

    public RecyclerViewRecycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    ItemViewHolder getViewForPosition(int position) {
        RecyclerAdapter adapter = recyclerView.mAdapter;
        int type = adapter.getItemViewType(position);
        ItemViewHolder holder = null;
        // Takes the first pooled holder of the position's view type; the loop ends once one is
        // found.
        for (int i = 0; i < pool.size() && holder == null; i++) {
            if (pool.get(i).mItemViewType == type) {
                holder = pool.remove(i);
            }
        }
        if (holder == null) {
            // New holders get their type and this view's LayoutParams, whose back-link
            // getChildViewHolderInt reads.
            holder = adapter.onCreateViewHolder(recyclerView, type);
            holder.mItemViewType = type;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(holder.itemView.getLayoutParams());
            params.mViewHolder = holder;
            holder.itemView.setLayoutParams(params);
        }
        holder.mPosition = position;
        // Pooled and new holders alike are bound, after their position is set.
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    public void unscrapView(ItemViewHolder holder) {
        mAttachedScrap.remove(holder);
    }

    public void recycleViewHolderInternal(ItemViewHolder holder) {
        // Clears the flags, the positions, and any alpha or translation an animation left, so a
        // reused row starts plain.
        holder.mFlags = 0;
        holder.mPosition = -1;
        holder.mOldPosition = -1;
        View view = holder.itemView;
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        pool.add(holder);
    }
}
