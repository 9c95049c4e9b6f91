package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout that reacts to an action; what it does comes with its screen. */
public class ActionLayout extends FrameLayout {
    public ActionLayout(Context context) {
        super(context);
    }

    public static void handleAction(ActionLayout layout) {
    }
}
