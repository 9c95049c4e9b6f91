package unnamed;

/**
 * A client's connection with its state and the host that reports it.
 */
public class TaskOwner {
    public final TaskHost host;
    public volatile int state;

    public TaskOwner(TaskHost host) {
        this.host = host;
    }

    public void setState(int state) {
        this.state = state;
    }
}
