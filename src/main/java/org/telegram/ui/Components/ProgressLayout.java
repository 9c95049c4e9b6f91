package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout that shows progress; what it does with it comes with its screen. */
public class ProgressLayout extends FrameLayout {
    public ProgressLayout(Context context) {
        super(context);
    }

    public static void handleProgress(ProgressLayout layout, int current, int total, float progress) {
    }
}
