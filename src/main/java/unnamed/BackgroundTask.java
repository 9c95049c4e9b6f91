package unnamed;

/**
 * The state of a loader: started, abandoned or reset, whether its content changed while stopped,
 * and the listener it reports to.
 */
public abstract class BackgroundTask {
    public LoadCompleteListener listener;
    public boolean started;
    public boolean abandoned;
    public boolean reset = true;
    public boolean contentChanged;

    /** Cancels the load that is running or waiting, if any. */
    public abstract void cancel();
}
