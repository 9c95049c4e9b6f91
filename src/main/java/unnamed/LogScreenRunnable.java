/*
 * Runs one of several LogScreen actions on target. Codes 0 to 5 map to the progress, error, line
 * update and scroll calls, and any other code closes the screen.
 */
package unnamed;

/**
 * Calls one static method of LogScreen on target, selected by action.
 */
public final class LogScreenRunnable implements Runnable {
    public final int action;
    public final org.telegram.ui.LogScreen target;

    public LogScreenRunnable(org.telegram.ui.LogScreen target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        org.telegram.ui.LogScreen target = this.target;
        switch (action) {
            case 0:
                org.telegram.ui.LogScreen.showProgress(target);
                return;
            case 1:
                org.telegram.ui.LogScreen.hideProgress(target);
                return;
            case 2:
                org.telegram.ui.LogScreen.showError(target);
                return;
            case 3:
                org.telegram.ui.LogScreen.hideError(target);
                return;
            case 4:
                org.telegram.ui.LogScreen.updateLines(target);
                return;
            case 5:
                org.telegram.ui.LogScreen.scrollToLast(target);
                return;
            // Any value outside 0 to 5, negatives included, falls through to close.
            default:
                org.telegram.ui.LogScreen.close(target);
                return;
        }
    }
}
