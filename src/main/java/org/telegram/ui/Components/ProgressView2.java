/*
 * Has the same shape as ProgressView: a private float behind static accessors that take the view.
 * The setter stores the value and requests a redraw. PROGRESS pairs the name "progress" with its
 * own two TypedDelegate objects.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import unnamed.AnimatableProperty;
import unnamed.TypedDelegate;

/** A view drawn at an animated progress. */
public class ProgressView2 extends View {
    public static final AnimatableProperty PROGRESS = new AnimatableProperty("progress", new TypedDelegate(14), new TypedDelegate(15));
    private float progress;

    public ProgressView2(Context context) {
        super(context);
    }

    public static void setProgress(ProgressView2 view, float progress) {
        view.progress = progress;
        view.invalidate();
    }

    public static float getProgress(ProgressView2 view) {
        return view.progress;
    }
}
