/*
 * Makes a one-second repeating tick for the owning screen. Each run ticks once and then
 * reschedules whatever runnable the owner currently holds.
 */
package unnamed;

public final class DelayedRefreshRunnable implements Runnable {
    final org.telegram.ui.TimerScreen owner;

    public DelayedRefreshRunnable(org.telegram.ui.TimerScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // If the owner has replaced or cleared its timer runnable, this stale instance stops here,
        // which ends its chain of reposts.
        if (org.telegram.ui.TimerScreen.getTimerRunnable(owner) != this) {
            return;
        }
        this.owner.tick();
        AndroidUtilities.runOnUIThread(org.telegram.ui.TimerScreen.getTimerRunnable(this.owner), 1000L);
    }
}
