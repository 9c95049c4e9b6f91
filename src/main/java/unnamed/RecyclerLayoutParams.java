package unnamed;

import android.view.ViewGroup;

/**
 * The size of a list row.
 */
public class RecyclerLayoutParams extends ViewGroup.LayoutParams {
    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
