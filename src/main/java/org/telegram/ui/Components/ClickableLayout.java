package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A clickable layout; its long-press handling comes with its screen and consumes nothing yet. */
public class ClickableLayout extends FrameLayout {
    public ClickableLayout(Context context) {
        super(context);
    }

    public static boolean handleViewLongClick(ClickableLayout layout, View view) {
        return false;
    }
}
