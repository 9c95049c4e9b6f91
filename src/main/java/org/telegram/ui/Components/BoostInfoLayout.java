package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The boost information screen's content, which holds its scalable images. */
public class BoostInfoLayout extends FrameLayout {
    public BoostInfoLayout(Context context) {
        super(context);
    }
}
