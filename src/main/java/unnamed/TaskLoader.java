package unnamed;

/**
 * Loads data on the BackgroundExecutor and hands it to its listener on the main thread. At most
 * one task runs at a time: one being cancelled holds back the current one until it ends.
 */
public abstract class TaskLoader extends BackgroundTask {
    public LoaderTask currentTask;
    public LoaderTask cancellingTask;

    public abstract Object loadInBackground();

    /** Starts the current task unless a cancelled one is still running. */
    public void runPendingTask() {
        if (cancellingTask == null && currentTask != null && currentTask.status == 1) {
            BackgroundExecutor.INSTANCE.execute(currentTask);
        }
    }

    /** Starts a new load; the result goes to the listener. */
    public void startLoading() {
        started = true;
        reset = false;
        abandoned = false;
        cancel();
        currentTask = new LoaderTask(this);
        runPendingTask();
    }

    @Override
    public void cancel() {
        if (currentTask != null) {
            currentTask.cancelled.set(true);
            if (cancellingTask == null && currentTask.status != 1) {
                cancellingTask = currentTask;
            }
            currentTask = null;
        }
    }
}
