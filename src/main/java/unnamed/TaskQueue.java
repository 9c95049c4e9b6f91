package unnamed;

import java.util.ArrayList;

public class TaskQueue {
    public final ArrayList<ExecutorTask> tasks = new ArrayList<>();

    public synchronized void schedule(ExecutorTask task) {
        tasks.add(task);
    }

    public synchronized ArrayList<ExecutorTask> drain() {
        ArrayList<ExecutorTask> out = new ArrayList<>(tasks);
        tasks.clear();
        return out;
    }
}
