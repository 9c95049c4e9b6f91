package unnamed;

/** Completes its task when its count runs out; one run too many fails it. */
public class CountdownTask {
    public final TaskCompleter completer = new TaskCompleter();
    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public boolean completed;
    public Exception failure;

    public CountdownTask(long count) {
        remaining = count;
    }

    public void complete() {
        completed = true;
        completer.setResult(null);
    }

    public void fail(Exception e) {
        failure = e;
        completer.setException(e);
    }
}
