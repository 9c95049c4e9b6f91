package unnamed;

import android.view.View;

/** Where a row's view was laid out, taken before and after a layout to animate between them. */
public class ItemHolderInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ItemHolderInfo setFrom(ItemViewHolder holder) {
        View view = holder.itemView;
        left = view.getLeft();
        top = view.getTop();
        right = view.getRight();
        bottom = view.getBottom();
        return this;
    }
}
