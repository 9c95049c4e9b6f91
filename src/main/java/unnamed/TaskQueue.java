package unnamed;

import java.util.ArrayList;

/**
 * Work waiting to run in order: scheduled executor tasks, or whatever the queue's owner posts and
 * knows how to run.
 */
public class TaskQueue {
    public final ArrayList<Object> tasks = new ArrayList<>();

    public synchronized void schedule(ExecutorTask task) {
        tasks.add(task);
    }

    public synchronized void post(Object task) {
        tasks.add(task);
    }

    /** Takes the scheduled executor tasks out of the queue, in order. */
    public synchronized ArrayList<ExecutorTask> drain() {
        ArrayList<ExecutorTask> out = new ArrayList<>();
        for (Object task : tasks) {
            if (task instanceof ExecutorTask) {
                out.add((ExecutorTask) task);
            }
        }
        tasks.removeAll(out);
        return out;
    }
}
