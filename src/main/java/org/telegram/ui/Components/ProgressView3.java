/*
 * Keeps a private float progress that an instance setter stores before calling invalidate, and
 * that a static getter taking the view reads back. Unlike the setters in ProgressView and
 * ProgressView2, this setter is not static.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import unnamed.AnimatableProperty;
import unnamed.TypedDelegate;

/** A view drawn at an animated progress. */
public class ProgressView3 extends View {
    public static final AnimatableProperty PROGRESS = new AnimatableProperty("progress", new TypedDelegate(16), new TypedDelegate(17));
    private float progress;

    public ProgressView3(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public static float getProgress(ProgressView3 view) {
        return view.progress;
    }
}
