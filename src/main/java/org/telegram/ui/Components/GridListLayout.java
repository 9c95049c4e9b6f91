package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A grid layout; its long-press handling comes with its screen and consumes nothing yet. */
public class GridListLayout extends FrameLayout {
    public GridListLayout(Context context) {
        super(context);
    }

    public static boolean handleItemLongClick(GridListLayout layout, View view, int position) {
        return false;
    }
}
