/*
 * Defers one of several ActionHost operations until the runnable is run. The operation is chosen
 * by an integer code that is fixed at construction.
 */
package unnamed;

public final class ActionHostRunnable implements Runnable {
    public final int action;
    public final ActionHost target;

    public ActionHostRunnable(ActionHost target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 5 each map to one ActionHost operation. Any other value, including a negative
        // one, falls through to refreshAll on the target.
        switch (this.action) {
            case 0:
                ActionHost.updateRows(this.target);
                return;
            case 1:
                ActionHost.reloadItems(this.target);
                return;
            case 2:
                ActionHost.updateLayout(this.target);
                return;
            case 3:
                ActionHost.checkEmptyOrEndReached(this.target);
                return;
            case 4:
                this.target.refreshState();
                return;
            case 5:
                ActionHost.scrollToTop(this.target);
                return;
            default:
                this.target.refreshAll();
                return;
        }
    }
}
