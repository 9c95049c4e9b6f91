package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Long press of a view: a touch held for the long-press timeout is cancelled in the view, with
 * haptic feedback, and the long-press callback runs.
 */
public class LongPressDetector implements View.OnTouchListener {
    private final View targetView;
    public Runnable longPressRunnable;
    private final CancelLongPressRunnable pendingLongPress = new CancelLongPressRunnable(this);

    public LongPressDetector(View targetView, Runnable longPressRunnable) {
        this.targetView = targetView;
        this.longPressRunnable = longPressRunnable;
        targetView.setOnTouchListener(this);
    }

    public static View getTargetView(LongPressDetector detector) {
        return detector.targetView;
    }

    public void dispatchTouch(MotionEvent event) {
        targetView.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.removeCallbacks(pendingLongPress);
        }
        return false;
    }
}
