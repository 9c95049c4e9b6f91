package unnamed;

import android.view.View;

/**
 * A tap on a row of a list.
 */
public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
