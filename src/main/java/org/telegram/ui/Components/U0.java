package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The boost information screen's content, which holds its scalable images. */
public class U0 extends FrameLayout {
    public U0(Context context) {
        super(context);
    }
}
