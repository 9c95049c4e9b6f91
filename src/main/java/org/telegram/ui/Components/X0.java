package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The decor view of an alert dialog. */
public class X0 extends FrameLayout {
    public X0(Context context) {
        super(context);
    }
}
