package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A menu; a clicked item is kept and closes it. */
public class MenuLayout extends FrameLayout {
    public View clickedItem;

    public MenuLayout(Context context) {
        super(context);
    }

    public static boolean onMenuItemClick(MenuLayout menu, Context context, View view) {
        menu.clickedItem = view;
        menu.setVisibility(GONE);
        return true;
    }
}
