package unnamed;

import android.view.View;

/**
 * The holder of a plain list row.
 */
public class RecyclerChildView extends ItemViewHolder {
    public RecyclerChildView(View itemView) {
        super(itemView);
    }
}
