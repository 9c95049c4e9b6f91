package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout whose views can be touched; what it does comes with its screen. */
public class TouchLayout extends FrameLayout {
    public TouchLayout(Context context) {
        super(context);
    }

    public static void handleViewTouched(TouchLayout layout, View view, int action) {
    }
}
