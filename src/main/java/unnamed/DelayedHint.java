/*
 * Shows its text on its hint view after a delay: schedule posts a DispatchRunnable2 to the UI
 * thread, and that runnable calls showHint.
 */
package unnamed;

import org.telegram.ui.Components.HintTooltipView;

/**
 * A hint text that its view shows after a delay.
 */
public class DelayedHint {
    public final HintTooltipView hintView;
    public final CharSequence text;

    public DelayedHint(HintTooltipView hintView, CharSequence text) {
        this.hintView = hintView;
        this.text = text;
    }

    public void schedule(long delay) {
        // Each call queues another show, and nothing here cancels an earlier one.
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 4), delay);
    }

    public static void showHint(DelayedHint hint) {
        hint.hintView.show(hint.text);
    }
}
