package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import unnamed.AnimatableProperty;
import unnamed.TypedDelegate;

/** A view drawn at an animated progress. */
public class V extends View {
    public static final AnimatableProperty PROGRESS = new AnimatableProperty("progress", new TypedDelegate(12), new TypedDelegate(13));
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
