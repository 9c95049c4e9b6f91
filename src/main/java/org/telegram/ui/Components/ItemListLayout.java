package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A list layout; its long-press handling comes with its screen and consumes nothing yet. */
public class ItemListLayout extends FrameLayout {
    public ItemListLayout(Context context) {
        super(context);
    }

    public static boolean handleItemLongClick(ItemListLayout layout, View view, int position) {
        return false;
    }
}
