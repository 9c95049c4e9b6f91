package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import unnamed.AnimatableProperty;
import unnamed.TypedDelegate;

/** A view drawn at an animated progress. */
public class W extends View {
    public static final AnimatableProperty PROGRESS = new AnimatableProperty("progress", new TypedDelegate(14), new TypedDelegate(15));
    private float progress;

    public W(Context context) {
        super(context);
    }

    public static void d(W view, float progress) {
        view.progress = progress;
        view.invalidate();
    }

    public static float f(W view) {
        return view.progress;
    }
}
