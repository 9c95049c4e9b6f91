package unnamed;

import android.view.View;

/**
 * The row view of a list item.
 */
public class ListItemHolder {
    public final View itemView;

    public ListItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
