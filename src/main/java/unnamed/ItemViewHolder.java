package unnamed;

import android.view.View;

/**
 * A list row's view, kept by the adapter that made it.
 */
public class ItemViewHolder {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
