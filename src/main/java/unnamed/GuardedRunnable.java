/*
 * Runs a wrapped task and reports the outcome to the Listener held in owner.target, with mode
 * choosing the policy. Mode 0 reports a failure and rethrows it. Mode 1 reports completion with
 * null on success, or reports the failure and swallows it. Any other mode reports a failure and
 * swallows it. Only Exception is caught, so an Error escapes with no report.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final OwnerRef owner;

    public GuardedRunnable(Runnable task, OwnerRef ref, int mode) {
        this.mode = mode;
        this.task = task;
        owner = ref;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    task.run();
                } catch (Exception e) {
                    Listener listener = (Dispatcher) owner.target;
                    int dispatcherMode = Dispatcher.initMarker;
                    // The failure is reported before the rethrow, so the listener hears of it even
                    // though the caller also receives the exception.
                    listener.fail(e);
                    throw e;
                }
                break;
            case 1:
                try {
                    task.run();
                    Listener listener = (Dispatcher) owner.target;
                    int dispatcherMode = Dispatcher.initMarker;
                    // complete sits inside the try, so an exception thrown by complete itself is
                    // passed to fail.
                    listener.complete(null);
                } catch (Exception e) {
                    Listener listener = (Dispatcher) owner.target;
                    int dispatcherMode = Dispatcher.initMarker;
                    listener.fail(e);
                }
                break;
            default:
                try {
                    task.run();
                } catch (Exception e) {
                    Listener listener = (Dispatcher) owner.target;
                    int dispatcherMode = Dispatcher.initMarker;
                    listener.fail(e);
                }
                break;
        }
    }
}
