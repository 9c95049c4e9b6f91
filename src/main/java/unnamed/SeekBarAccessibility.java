/*
 * Describes a SizeSeekBar to accessibility services as a SeekBar with scroll forward and backward
 * actions. Each action moves the progress one step of 1/(steps-1), clamps it to the range 0 to 1,
 * and reports the new progress to the delegate's onSeekBarDrag with true.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility of a stepped seek bar exposed on its host view: scroll forward and backward move
 * one step.
 */
public class SeekBarAccessibility {
    private final SizeSeekBar bar;

    public SeekBarAccessibility(SizeSeekBar bar) {
        this.bar = bar;
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        info.setClassName("android.widget.SeekBar");
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        int direction = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? 1 : action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ? -1 : 0;
        if (direction == 0) {
            // Any other action returns false without changing progress.
            return false;
        }
        // Example: with 5 steps the step is 0.25, so forward from 0.9 gives 1.15, clamped to 1.
        float step = 1.0f / (bar.steps - 1);
        bar.setProgress(Math.max(0, Math.min(1, bar.progress + direction * step)), false);
        bar.delegate.onSeekBarDrag(true, bar.progress);
        return true;
    }
}
