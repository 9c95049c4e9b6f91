/*
 * Turns gesture detector callbacks into item events. onDown and onScroll record on the shared
 * helper whether the finger moved, while single taps and long presses find the touched item from
 * the X position and pass it to the listener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Maps taps on a view, whose width is split evenly among the items of data, to the item under the
 * finger.
 */
public final class GestureCallback extends GestureDetector.SimpleOnGestureListener {
    private final GestureHelper helper;
    private final View view;
    private final List data;
    private final GestureListener listener;

    public GestureCallback(GestureHelper helper, View view, List data, GestureListener listener) {
        this.helper = helper;
        this.view = view;
        this.data = data;
        this.listener = listener;
    }

    private Object itemAt(MotionEvent e) {
        // An empty list or an unmeasured view yields null, so no listener is called and the
        // division by width is never reached.
        if (data.isEmpty() || view.getWidth() <= 0) {
            return null;
        }
        // Scales X into a slot index and clamps it. With width 300 and 3 items, x 250 gives
        // 250*3/300 = 2, and an x past either edge clamps to 0 or 2.
        return data.get(Math.max(0, Math.min(data.size() - 1, (int) (e.getX() * data.size() / view.getWidth()))));
    }

    @Override
    public boolean onDown(MotionEvent e) {
        helper.hasMoved = false;
        // Returning true claims the gesture, so the detector goes on to deliver the later tap and
        // scroll callbacks.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        helper.hasMoved = true;
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Object item = itemAt(e);
        if (item != null) {
            listener.onItemTap(view, item);
        }
        return item != null;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Object item = itemAt(e);
        if (item != null) {
            listener.onItemLongPress(view, item);
        }
    }
}
