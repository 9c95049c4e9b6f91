/*
 * Draws a check box from one drawable, stretched over the view, fully opaque while checked and
 * faded while not. Each finger lift toggles the state, redraws, and then fires the click
 * listeners.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round check box drawn from its image: full while checked, faded while not. A tap toggles it.
 */
public class CheckBox extends View {
    private final Drawable drawable;
    private boolean checked;

    public CheckBox(Context context, int resId) {
        super(context);
        drawable = context.getDrawable(resId);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value, boolean animated) {
        checked = value;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event toggles, so one tap flips the state once; returning true for every
        // event keeps the gesture claimed so the up event arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setChecked(!checked, true);
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        // 255 is fully opaque; unchecked draws at 96 of 255, about 38 percent.
        drawable.setAlpha(checked ? 255 : 96);
        drawable.draw(canvas);
    }
}
