package unnamed;

import android.view.View;

/** Told of a long click on a view or on a list item; true when it was consumed. */
public interface LongClickCallback {
    boolean onViewLongClick(View view);

    boolean onItemLongClick(View view, int position);
}
