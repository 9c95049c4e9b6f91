package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A view drawn at an animated progress. */
public class X extends View {
    private float progress;

    public X(Context context) {
        super(context);
    }

    public void e(float progress) {
        this.progress = progress;
        invalidate();
    }

    public static float a(X view) {
        return view.progress;
    }
}
