package unnamed;

/** Completes when its count runs out; one run too many fails it. */
public class CountdownTask {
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
    }

    public void fail(Exception e) {
        failure = e;
    }
}
