package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback of a view, picked by kind. Kind 6, the camera mode button: the icon shrinks
 * while pressed and springs back on release; the touch still goes on to the click.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public ViewTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(0.85f).scaleY(0.85f).setDuration(100).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }
        return false;
    }
}
