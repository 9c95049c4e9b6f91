package unnamed;

/**
 * The connecting client that a TaskBase step runs for; listener hears its outcome.
 */
public class TaskHost {
    public TaskCallback listener;
}
