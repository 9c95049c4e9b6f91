/*
 * Defers one of the controller's handlers until the runnable is run, chosen by the action code
 * fixed at construction.
 */
package unnamed;

public final class ScreenActionRunnable implements Runnable {
    public final int action;
    public final ScreenController owner;

    public ScreenActionRunnable(ScreenController controller, int i) {
        this.action = i;
        this.owner = controller;
    }

    @Override
    public final void run() {
        int i = this.action;
        ScreenController controller = this.owner;
        switch (i) {
            case 0:
                ScreenController.handleShow(controller);
                return;
            case 1:
                ScreenController.handleUpdate(controller);
                return;
            case 2:
                ScreenController.handleReset(controller);
                return;
            // Any code other than 0, 1 or 2, for example 5 or -1, falls through to handleHide.
            default:
                ScreenController.handleHide(controller);
                return;
        }
    }
}
