package unnamed;

public final class DelayedRefreshRunnable implements Runnable {
    final org.telegram.ui.V4 owner;

    public DelayedRefreshRunnable(org.telegram.ui.V4 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A runnable no longer registered on the owner stops and does not reschedule itself.
        if (org.telegram.ui.V4.q(owner) != this) {
            return;
        }
        this.owner.s();
        // Repeats every 1000 ms while this runnable stays registered.
        AndroidUtilities.runOnUIThread(org.telegram.ui.V4.q(this.owner), 1000L);
    }
}
