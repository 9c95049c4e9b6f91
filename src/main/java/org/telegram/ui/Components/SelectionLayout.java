package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout whose items can be selected; what it does comes with its screen. */
public class SelectionLayout extends FrameLayout {
    public SelectionLayout(Context context) {
        super(context);
    }

    public static void handleItemSelected(SelectionLayout layout, int index) {
    }
}
