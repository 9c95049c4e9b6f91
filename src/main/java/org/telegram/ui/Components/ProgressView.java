/*
 * Keeps a private float progress behind a static setter and a static getter, both taking the view
 * as a parameter. The setter stores the value and calls invalidate. The class does not override
 * onDraw, so nothing here draws the value.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import unnamed.AnimatableProperty;
import unnamed.TypedDelegate;

/** A view drawn at an animated progress. */
public class ProgressView extends View {
    public static final AnimatableProperty PROGRESS = new AnimatableProperty("progress", new TypedDelegate(12), new TypedDelegate(13));
    private float progress;

    public ProgressView(Context context) {
        super(context);
    }

    public static void setProgress(ProgressView view, float progress) {
        view.progress = progress;
        view.invalidate();
    }

    public static float getProgress(ProgressView view) {
        return view.progress;
    }
}
