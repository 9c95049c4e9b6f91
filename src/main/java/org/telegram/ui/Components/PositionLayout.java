package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout laid out by a position; a change asks for a new layout pass. */
public class PositionLayout extends FrameLayout {
    public PositionLayout(Context context) {
        super(context);
    }

    public static void handlePositionChanged(PositionLayout layout) {
        layout.requestLayout();
    }
}
