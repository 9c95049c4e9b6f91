package unnamed;

import android.view.View;

/**
 * The row view of a list item; the list's view holder under the name that some callers give it.
 */
public class ListItemHolder extends ItemViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
