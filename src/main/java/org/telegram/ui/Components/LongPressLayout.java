package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout whose views can be long-pressed; what it does comes with its screen. */
public class LongPressLayout extends FrameLayout {
    public LongPressLayout(Context context) {
        super(context);
    }

    public void handleLongPress(View view) {
    }
}
