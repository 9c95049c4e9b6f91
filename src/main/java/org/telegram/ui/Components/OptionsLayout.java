package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout of options; what it does with a choice comes with its screen. */
public class OptionsLayout extends FrameLayout {
    public OptionsLayout(Context context) {
        super(context);
    }

    public static void handleOptionSelected(OptionsLayout layout, int index) {
    }
}
