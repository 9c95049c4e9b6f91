package unnamed;

import java.util.HashMap;

/** The result of a pack scan: runs each scheduled listener on its executor with the packs. */
public class PackTask implements Runnable {
    public final TaskQueue scheduler = new TaskQueue();
    public final HashMap packs;

    public PackTask(HashMap packs) {
        this.packs = packs;
    }

    @Override
    public void run() {
        for (ExecutorTask task : scheduler.drain()) {
            if (task.listener instanceof Runnable) {
                task.executor.execute((Runnable) task.listener);
            }
        }
    }
}
