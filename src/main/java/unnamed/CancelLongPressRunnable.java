/*
 * Cancels the owner's current touch sequence with a synthetic cancel event, then plays haptic
 * feedback on the owner's target view, then runs the owner's long-press callback if one is set.
 */
package unnamed;

import android.view.MotionEvent;

public final class CancelLongPressRunnable implements Runnable {
    final LongPressDetector owner;

    public CancelLongPressRunnable(LongPressDetector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LongPressDetector detector = owner;
        // Sends ACTION_CANCEL so the pending touch sequence is dropped
        detector.dispatchTouch(MotionEvent.obtain(0L, 0L, 3, 0.0F, 0.0F, 0));
        LongPressDetector.getTargetView(detector).performHapticFeedback(0);
        // The callback is read when this runs, not when it is scheduled, so a callback assigned or
        // cleared in between is respected; null skips it.
        Runnable longPressRunnable = detector.longPressRunnable;
        if (longPressRunnable != null) {
            longPressRunnable.run();
        }

    }
}
