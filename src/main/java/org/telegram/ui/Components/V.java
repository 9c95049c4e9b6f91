package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A view drawn at an animated progress. */
public class V extends View {
    private float progress;

    public V(Context context) {
        super(context);
    }

    public static void i(V view, float progress) {
        view.progress = progress;
        view.invalidate();
    }

    public static float e(V view) {
        return view.progress;
    }
}
