package unnamed;

/**
 * One step of a client's connection, run for the state (config) or host it was made for.
 */
public abstract class TaskBase implements Runnable {
    public final Object owner;

    public TaskBase(TaskConfig config) {
        this.owner = config;
    }

    public TaskBase(TaskHost host) {
        this.owner = host;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
