package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The decor view of an alert dialog. */
public class AlertDialogDecorView extends FrameLayout {
    public AlertDialogDecorView(Context context) {
        super(context);
    }
}
