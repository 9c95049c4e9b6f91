/*
 * Runs one fixed update of an AsyncListScreen each time it is posted: action 0 reloads the
 * screen's adapter, 1 shows loading, 2 shows the list and any other value shows the empty state.
 */
package unnamed;

public final class AsyncListScreenRunnable implements Runnable {
    public final int action;
    public final org.telegram.ui.AsyncListScreen owner;

    /**
     * The action is set once here, so a given instance performs the same update every time it
     * runs.
     */
    public AsyncListScreenRunnable(org.telegram.ui.AsyncListScreen owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        org.telegram.ui.AsyncListScreen owner = this.owner;
        // Only 0, 1 and 2 have their own handlers; any other value, negatives included, runs A.
        switch (action) {
            case 0:
                org.telegram.ui.AsyncListScreen.getAdapter(owner).reload();
                return;
            case 1:
                org.telegram.ui.AsyncListScreen.showLoading(owner);
                return;
            case 2:
                org.telegram.ui.AsyncListScreen.showList(owner);
                return;
            default:
                org.telegram.ui.AsyncListScreen.showEmpty(owner);
        }
    }
}
