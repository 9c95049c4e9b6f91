package unnamed;

import android.view.View;

/**
 * The row view of a list position that is on screen (a plain list row).
 */
public class RecyclerChildView extends ListItemHolder {
    public RecyclerChildView(View itemView) {
        super(itemView);
    }
}
