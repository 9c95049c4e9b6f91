package unnamed;

import android.view.View;

/** Click on a list item, with the tap position for menus that open where the finger was. */
public interface ItemClickListenerExtended {
    boolean onItemClick(View view, int position);

    void onItemScroll(float x, float y, int position, View view);
}
