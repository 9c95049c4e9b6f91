package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout with a current index; what it does with it comes with its screen. */
public class IndexedView extends FrameLayout {
    public IndexedView(Context context) {
        super(context);
    }

    public static void handleIndexChanged(IndexedView view, int index) {
    }
}
