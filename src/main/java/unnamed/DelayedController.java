package unnamed;

/**
 * A hold action: it runs once the hold has lasted the delay, unless the hold ends first.
 */
public class DelayedController {
    public final Runnable action;
    private DispatchRunnable2 pending;

    public DelayedController(Runnable action) {
        this.action = action;
    }

    public void start(long delay) {
        AndroidUtilities.runOnUIThread(pending = new DispatchRunnable2(this, 18), delay);
    }

    public void cancel() {
        AndroidUtilities.cancelRunOnUIThread(pending);
    }

    public void onDelay() {
        action.run();
    }
}
