package unnamed;

import android.view.View;

/**
 * One row of a RecyclerView: its view, its adapter position and its state bits (2 update, 4
 * invalid, 8 removed, 16 not recyclable).
 */
public class ItemViewHolder {
    public final View itemView;
    public int mFlags;
    public int mPosition = -1;
    public int mOldPosition = -1;
    public int mItemViewType;
    public ItemViewHolder mShadowedHolder;
    public ItemViewHolder mShadowingHolder;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public boolean isInvalid() {
        return (mFlags & 4) != 0;
    }

    /** -1 once the row is invalid. */
    public int getAdapterPosition() {
        return isInvalid() ? -1 : mPosition;
    }

    public void setIsRecyclable(boolean recyclable) {
        mFlags = recyclable ? mFlags & ~16 : mFlags | 16;
    }

    public boolean shouldBeKeptAsChild() {
        return (mFlags & 16) != 0;
    }
}
