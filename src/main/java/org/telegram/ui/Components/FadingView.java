package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A row that fades out when it is removed.
 */
public class FadingView extends TextView {
    public FadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(0xFF222222);
        setBackgroundColor(0xFFFFFFFF);
    }
}
