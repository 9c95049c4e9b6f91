package org.telegram.ui.Components;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.LongPressMoveListener;

/**
 * A list that tells its listener of a long press on a row, then of the finger's vertical moves
 * from where it went down, and of its release.
 */
public class SearchListView extends ListView {
    private LongPressMoveListener listener;
    private boolean longPressed;
    private float downX;
    private float downY;

    public SearchListView(Context context) {
        super(context);
        setOnItemLongClickListener((parent, view, position, id) -> longPressed = listener != null && listener.onItemLongPress(downX, downY, position, view));
    }

    public void setOnItemLongPressListener(LongPressMoveListener value) {
        listener = value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        if (!longPressed) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            listener.onMove(event.getY() - downY);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
            listener.onRelease();
        }
        return true;
    }
}
