package unnamed;

/**
 * Loads data on the BackgroundExecutor and hands it to its listener on the main thread. At most
 * one task runs at a time: one being cancelled holds back the current one until it ends.
 */
public abstract class TaskLoader {
    public LoaderTask currentTask;
    public LoaderTask cancellingTask;
    public boolean abandoned;
    public LoadCompleteListener listener;

    public abstract Object loadInBackground();

    /** Starts the current task unless a cancelled one is still running. */
    public void runPendingTask() {
        if (cancellingTask == null && currentTask != null && currentTask.status == 1) {
            BackgroundExecutor.INSTANCE.execute(currentTask);
        }
    }
}
